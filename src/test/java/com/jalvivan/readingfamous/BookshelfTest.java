/*
 * Robolectric tests for the shelf button on BookDetailActivity and for the shelf tab of
 * MainActivity. The ApiStandIn rule answers requests and keeps a list of them for the checks.
 */
package com.jalvivan.readingfamous;

import static com.jalvivan.readingfamous.TestHelper.assertStarted;
import static com.jalvivan.readingfamous.TestHelper.item;
import static com.jalvivan.readingfamous.TestHelper.nextStarted;
import static com.jalvivan.readingfamous.TestHelper.prefs;
import static com.jalvivan.readingfamous.TestHelper.signedInWithWechat;
import static com.jalvivan.readingfamous.TestHelper.start;
import static com.jalvivan.readingfamous.TestHelper.startMain;
import static com.jalvivan.readingfamous.TestHelper.text;
import static com.jalvivan.readingfamous.TestHelper.toast;
import static com.jalvivan.readingfamous.host.ApiStandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvivan.readingfamous.host.ApiStandIn;
import com.jalvivan.readingfamous.ui.MainActivity;
import com.jalvivan.readingfamous.ui.activity.BookDetailActivity;
import com.jalvivan.readingfamous.ui.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {

    @Rule
    public ApiStandIn api = new ApiStandIn();

    private static BookDetailActivity openDetail(String bookId) {
        BookDetailActivity detail = start(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.EXTRA_BOOK_ID, bookId));
        // The shelf label stays empty until the book's state has loaded, so the helper waits for
        // any text.
        idleUntil(() -> text(detail, R.id.tv_shelf).length() > 0);
        return detail;
    }

    @Test
    public void bookDetailAddsTheBookToTheShelfAndRemovesItOnlyWhenSignedIn() {
        startMain();
        BookDetailActivity guest = openDetail("b2");
        guest.findViewById(R.id.tv_shelf).performClick();
        assertStarted(guest, LoginActivity.class);
        signedInWithWechat();
        startMain();
        // Neither the guest tap nor signing in and restarting may have sent a book/star request.
        assertFalse(api.requests().stream().anyMatch(r -> r.contains("book/star")));
        BookDetailActivity detail = openDetail("b2");
        assertEquals("西游记", text(detail, R.id.tv_book_name));
        assertEquals("加入书架", text(detail, R.id.tv_shelf));

        detail.findViewById(R.id.tv_shelf).performClick();
        // Each tap flips the label only after its request returns: 加入书架 to 移出书架 and back, each
        // with its own toast.
        idleUntil(() -> text(detail, R.id.tv_shelf).equals("移出书架"));
        assertEquals("已加入书架", toast());

        detail.findViewById(R.id.tv_shelf).performClick();
        idleUntil(() -> text(detail, R.id.tv_shelf).equals("加入书架"));
        assertEquals("已移出书架", toast());

        // An expired token makes the request fail with 请先登录, and the label keeps its last state.
        prefs().putValue("token", "expired");
        detail.findViewById(R.id.tv_shelf).performClick();
        idleUntil(() -> toast().equals("请先登录"));
        assertEquals("加入书架", text(detail, R.id.tv_shelf));
    }

    @Test
    public void shelfShowsTheBooksRemovesOneThroughTheOverlayAndThenTheEmptyTextThatLeadsToClassify() {
        signedInWithWechat();
        MainActivity activity = startMain();
        openDetail("b1").findViewById(R.id.tv_shelf).performClick();
        // Waits for the star request so the shelf tab has a book to list.
        idleUntil(() -> api.requests().stream().anyMatch(r -> r.contains("book/star")));

        activity.findViewById(R.id.ll_main_tab).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The shelf is a three-column grid.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        item(list, 0).performClick();
        assertEquals("b1", nextStarted(activity).getStringExtra(BookDetailActivity.EXTRA_BOOK_ID));

        item(list, 0).findViewById(R.id.iv_remove).performClick();
        // iv_remove opens the overlay for that book without removing it; a tap on fl_bg closes it
        // again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_remove_layout).getVisibility());
        assertEquals("红楼梦", text(activity, R.id.tv_remove_book_name));
        activity.findViewById(R.id.fl_bg).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_remove_layout).getVisibility());

        item(list, 0).findViewById(R.id.iv_remove).performClick();
        // Confirming removes the only book, so the empty text shows, the overlay background hides
        // and a toast confirms.
        activity.findViewById(R.id.tv_remove_book).performClick();
        View empty = activity.findViewById(R.id.tv_empty);
        idleUntil(empty::isShown);
        assertEquals("移除成功", toast());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_bg).getVisibility());
        // The empty text leads to the classify tab, which takes the selection from the shelf tab.
        empty.performClick();
        idleUntil(() -> activity.findViewById(R.id.ll_main_tab2).isSelected());
        assertFalse(activity.findViewById(R.id.ll_main_tab).isSelected());
    }
}
