/*
 * Robolectric tests that start MainActivity with the ApiStandIn rule answering API requests, and
 * check the book store and classify tabs. idleUntil waits on each condition, because the lists and
 * texts fill in only after their requests return.
 */
package com.jalvivan.readingfamous;

import static com.jalvivan.readingfamous.TestHelper.item;
import static com.jalvivan.readingfamous.TestHelper.nextStarted;
import static com.jalvivan.readingfamous.TestHelper.startMain;
import static com.jalvivan.readingfamous.TestHelper.tab;
import static com.jalvivan.readingfamous.TestHelper.text;
import static com.jalvivan.readingfamous.host.ApiStandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvivan.readingfamous.adapter.HomeAdapter;
import com.jalvivan.readingfamous.host.ApiStandIn;
import com.jalvivan.readingfamous.ui.MainActivity;
import com.jalvivan.readingfamous.ui.activity.BookDetailActivity;
import com.jalvivan.readingfamous.ui.fragment.ClassifyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BookStoreTest {

    @Rule
    public ApiStandIn api = new ApiStandIn();

    /**
     * Reads the book name that an item view shows.
     */
    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.tv_book_name)).getText().toString();
    }

    @Test
    public void bookStoreShowsBannerMottoAndBothListsAndOpensABook() {
        MainActivity activity = startMain();
        RecyclerView recommend = activity.findViewById(R.id.rv_recommend);
        RecyclerView newest = activity.findViewById(R.id.rv_newest);
        // Waits for all three loads: three banner children, a motto with its ——, and six newest
        // books.
        idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.ll_banner)).getChildCount() == 3
                && text(activity, R.id.tv_motto).contains("——") && newest.getAdapter().getItemCount() == 6);
        // The banner keeps its own size, 140dp high at mdpi.
        assertEquals(140, ((ViewGroup) activity.findViewById(R.id.ll_banner)).getChildAt(0).getLayoutParams().height);
        // Counts laid-out child views, so all six recommended books must be bound to views, not
        // just held by the adapter.
        assertEquals(6, recommend.getChildCount());
        assertEquals("红楼梦", name(item(recommend, 0)));
        assertEquals("围城", name(item(newest, 0)));
        // Items in the newest list keep their fl_remove overlay hidden.
        assertEquals(View.GONE, item(newest, 0).findViewById(R.id.fl_remove).getVisibility());

        item(newest, 1).performClick();
        // The second newest item opens BookDetailActivity with its own id, b7.
        assertEquals("b7", nextStarted(activity).getStringExtra(BookDetailActivity.EXTRA_BOOK_ID));
    }

    private static String names(RecyclerView list) {
        // Reads the adapter data rather than the views, so the order is checked even for items
        // that are not laid out.
        return ((HomeAdapter) list.getAdapter()).getData().stream().map(book -> book.getName()).collect(Collectors.joining(" "));
    }

    @Test
    public void classifyListsTheBooksOfTheChosenClassAndSearchesByName() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.ll_main_tab2).performClick();
        View classify = tab(activity, ClassifyFragment.class);
        RecyclerView list = classify.findViewById(R.id.rv_list);
        ViewGroup classes = classify.findViewById(R.id.ll_class);
        // The first class is the default and lists all eight books.
        idleUntil(() -> list.getAdapter().getItemCount() == 8);
        assertTrue(classes.getChildAt(0).isSelected());

        classes.getChildAt(1).performClick();
        // Choosing a class moves the selection to it and replaces the list with that class's four
        // books, in this order.
        idleUntil(() -> names(list).equals("红楼梦 西游记 三国演义 水浒传"));
        assertTrue(classes.getChildAt(1).isSelected() && !classes.getChildAt(0).isSelected());
        classes.getChildAt(2).performClick();
        idleUntil(() -> names(list).equals("围城 呐喊 朝花夕拾 骆驼祥子"));
        classes.getChildAt(0).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 8);

        EditText search = classify.findViewById(R.id.edit_search);
        // A one-character search matches part of a name and leaves one book.
        search.setText("西");
        classify.findViewById(R.id.tv_search).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("西游记", name(item(list, 0)));
        item(list, 0).performClick();
        assertEquals("b2", nextStarted(activity).getStringExtra(BookDetailActivity.EXTRA_BOOK_ID));

        search.setText("没有这本书");
        classify.findViewById(R.id.tv_search).performClick();
        // A search with no match empties the list and shows tv_empty instead.
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(classify.findViewById(R.id.tv_empty).isShown());
    }
}
