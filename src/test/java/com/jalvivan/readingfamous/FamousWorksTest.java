/*
 * Robolectric tests for the famous works screens: the level-one list in MainActivity, its works
 * list, the piece list and MusicPlayerActivity. ShadowMediaPlayer gives every audio source a fixed
 * length, so playing to the end and the next-piece rules are run by advancing the main looper. The
 * ApiStandIn rule answers the list and collect requests and keeps what was collected.
 */
package com.jalvivan.readingfamous;

import static com.jalvivan.readingfamous.TestHelper.assertStarted;
import static com.jalvivan.readingfamous.TestHelper.item;
import static com.jalvivan.readingfamous.TestHelper.nextStarted;
import static com.jalvivan.readingfamous.TestHelper.signedInWithWechat;
import static com.jalvivan.readingfamous.TestHelper.start;
import static com.jalvivan.readingfamous.TestHelper.startMain;
import static com.jalvivan.readingfamous.TestHelper.tab;
import static com.jalvivan.readingfamous.TestHelper.text;
import static com.jalvivan.readingfamous.TestHelper.toast;
import static com.jalvivan.readingfamous.host.ApiStandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvivan.readingfamous.adapter.PlayerMusicListAdapter;
import com.jalvivan.readingfamous.host.ApiStandIn;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;
import com.jalvivan.readingfamous.ui.MainActivity;
import com.jalvivan.readingfamous.ui.activity.FamousWorksLearnListActivity;
import com.jalvivan.readingfamous.ui.activity.LoginActivity;
import com.jalvivan.readingfamous.ui.activity.MusicPlayerActivity;
import com.jalvivan.readingfamous.ui.activity.PraiseListDetailActivity;
import com.jalvivan.readingfamous.ui.fragment.FamousWorksLearnFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FamousWorksTest {

    @Rule
    public ApiStandIn api = new ApiStandIn();

    /**
     * Three pieces in list order; the player takes this list plus an index into it.
     */
    private static final String PIECES = "{'list':[{'id':'r111','name':'静夜思','content':'audio/r111.wav'},"
            + "{'id':'r112','name':'春晓','content':'audio/r112.wav'},"
            + "{'id':'r113','name':'登鹳雀楼','content':'audio/r113.wav'}]}";

    @Before
    public void everyPieceLastsTwoSeconds() {
        // MediaInfo(2000, 0): every source lasts 2000 ms and has no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.tv_book_name)).getText().toString();
    }

    private static MusicPlayerActivity player(int index) {
        Intent intent = new Intent().putExtra(MusicPlayerActivity.LIST_DATA, new Gson().fromJson(PIECES, DailyReadingListResponse.class))
                .putExtra(MusicPlayerActivity.CHOOSE_INDEX, index);
        MusicPlayerActivity player = start(MusicPlayerActivity.class, intent);
        // Waits until iv_player_start is selected, which the player shows while playing.
        idleUntil(() -> player.findViewById(R.id.iv_player_start).isSelected());
        return player;
    }

    private static void playToTheEnd() {
        // Advances the main looper 2100 ms, 100 ms past the 2000 ms length, so the completion of
        // the current piece fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void famousWorksListTheLevelOneItemsAndTheirWorks() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.ll_main_tab3).performClick();
        RecyclerView items = tab(activity, FamousWorksLearnFragment.class).findViewById(R.id.rv_list);
        assertEquals("唐诗", name(item(items, 0)));
        // There is only one level-one item, 唐诗. Its tap passes its id, r1, on to the works list.
        assertEquals(1, items.getAdapter().getItemCount());
        item(items, 0).performClick();
        Intent works = nextStarted(activity);
        assertEquals("r1", works.getStringExtra("id"));

        FamousWorksLearnListActivity list = start(FamousWorksLearnListActivity.class, works);
        RecyclerView workList = list.findViewById(R.id.rv_list);
        assertEquals("李白诗选", name(item(workList, 1)));
        item(workList, 1).performClick();
        // The second work opens PraiseListDetailActivity with the whole BookListInfo as
        // PARENT_BEAN, id r12.
        DailyReadingListResponse.BookListInfo parent = (DailyReadingListResponse.BookListInfo)
                nextStarted(list).getSerializableExtra(PraiseListDetailActivity.PARENT_BEAN);
        assertEquals("r12", parent.getId());
    }

    @Test
    public void pieceListShowsTheWorkAndOpensThePlayerOnlyWhenSignedIn() {
        Intent intent = new Intent().putExtra(PraiseListDetailActivity.PARENT_BEAN, new Gson().fromJson(
                "{'id':'r11','name':'五言绝句','stDesc':'短小隽永','lookCount':3}", DailyReadingListResponse.BookListInfo.class));
        PraiseListDetailActivity detail = start(PraiseListDetailActivity.class, intent);
        assertEquals("短小隽永", text(detail, R.id.tv_book_desc));
        // The count line is built from lookCount: 3 gives 共3首.
        assertEquals("共3首", text(detail, R.id.tv_sound_count));
        assertEquals("五言绝句", text(detail, R.id.tv_title_middle));
        RecyclerView pieces = detail.findViewById(R.id.rv_list);
        // Piece rows are numbered from 1, so index 1 reads 2. 春晓.
        assertEquals("2. 春晓", ((TextView) item(pieces, 1)).getText().toString());

        item(pieces, 1).performClick();
        // Without sign-in a piece opens LoginActivity. After sign-in, the same tap opens the
        // player with index 1 and all three pieces.
        assertStarted(detail, LoginActivity.class);
        signedInWithWechat();
        item(pieces, 1).performClick();
        Intent play = nextStarted(detail);
        assertEquals(1, play.getIntExtra(MusicPlayerActivity.CHOOSE_INDEX, -1));
        assertEquals(3, ((DailyReadingListResponse) play.getSerializableExtra(MusicPlayerActivity.LIST_DATA)).getList().size());
    }

    @Test
    public void playerPlaysPausesSwitchesAndRepeatsByMode() {
        MusicPlayerActivity player = player(1);
        assertEquals("春晓", text(player, R.id.tv_title_left));
        View start = player.findViewById(R.id.iv_player_start);
        start.performClick();
        // Pausing shows at once, while playing again is waited for.
        assertFalse(start.isSelected());
        start.performClick();
        idleUntil(start::isSelected);

        // Previous and next move through the list in order: from 春晓 back to 静夜思, then forward
        // twice to 登鹳雀楼.
        player.findViewById(R.id.iv_player_previous).performClick();
        idleUntil(() -> text(player, R.id.tv_title_left).equals("静夜思"));
        player.findViewById(R.id.iv_player_next).performClick();
        player.findViewById(R.id.iv_player_next).performClick();
        idleUntil(() -> text(player, R.id.tv_title_left).equals("登鹳雀楼"));

        // Loop mode goes on from the last piece to the first.
        playToTheEnd();
        idleUntil(() -> text(player, R.id.tv_title_left).equals("静夜思") && start.isSelected());

        // Single mode plays the same piece again.
        player.findViewById(R.id.iv_player_mode).performClick();
        playToTheEnd();
        // After the mode tap, the end of 静夜思 starts 静夜思 again instead of moving on to 春晓.
        idleUntil(start::isSelected);
        assertEquals("静夜思", text(player, R.id.tv_title_left));

        player.findViewById(R.id.iv_player_list).performClick();
        View panel = player.findViewById(R.id.ll_list_layout);
        assertTrue(panel.isShown());
        RecyclerView list = player.findViewById(R.id.rv_list);
        // Choosing the third row hides the panel, plays that piece and marks its list entry as
        // playing.
        item(list, 2).performClick();
        assertFalse(panel.isShown());
        idleUntil(() -> text(player, R.id.tv_title_left).equals("登鹳雀楼"));
        assertTrue(((PlayerMusicListAdapter) list.getAdapter()).getData().get(2).isPlaying());
    }

    @Test
    public void collectTogglesAndTheStandInRemembersIt() {
        signedInWithWechat();
        startMain();
        MusicPlayerActivity player = player(0);
        View star = player.findViewById(R.id.tv_title_right);
        // After sign-in, the collect star in the title bar is shown.
        assertTrue(star.isShown());
        star.performClick();
        idleUntil(star::isSelected);
        assertEquals("添加收藏成功", toast());
        player.findViewById(R.id.iv_player_list).performClick();
        item(player.findViewById(R.id.rv_list), 1).performClick();
        // Switching pieces shows each piece's own state: r112 is not collected, and going back to
        // r111 shows it collected again.
        idleUntil(() -> !star.isSelected());
        player.findViewById(R.id.iv_player_previous).performClick();
        idleUntil(star::isSelected);
        star.performClick();
        idleUntil(() -> !star.isSelected());
        // A second tap on a collected piece removes it, with its own toast.
        assertEquals("取消收藏成功", toast());
    }
}
