/*
 * Shows a numbered list of pieces and, in player mode, lets a tap move the single playing mark.
 * Each bind numbers the row by the item's place in getData() and selects the row if its item is
 * playing. In player mode each bind also installs a row click that clears the playing flag on
 * every item, sets it on the tapped item, redraws all rows and then passes the position to the
 * optional listener.
 */
package com.jalvivan.readingfamous.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;

import java.util.List;

/**
 * Numbered pieces; the playing one is selected. In the player (isPlayer) a tap marks the piece as
 * playing and goes to the OnClickListener; elsewhere taps go to the item click listener.
 */
public class PlayerMusicListAdapter extends BaseQuickAdapter<DailyReadingListResponse.BookListInfo, BaseViewHolder> {

    private final boolean mIsPlayer;
    /**
     * Optional; while it is null, a tap only moves the playing mark.
     */
    private OnClickListener mOnClickListener;

    public PlayerMusicListAdapter(boolean isPlayer) {
        super(R.layout.item_player_music);
        mIsPlayer = isPlayer;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DailyReadingListResponse.BookListInfo item) {
        final List<DailyReadingListResponse.BookListInfo> data = getData();
        // BookListInfo does not override equals, so indexOf finds the item by identity; the third
        // item shows as "3. name". The search is linear on every bind.
        helper.setText(R.id.tv_music_name, (data.indexOf(item) + 1) + ". " + item.getName());
        // Selected state is set from the playing flag on every bind, so a recycled row never keeps
        // an old highlight.
        helper.itemView.setSelected(item.isPlaying());
        if (mIsPlayer) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows inserts and moves made in between.
                    int position = helper.getAdapterPosition();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setPlaying(i == position);
                    }
                    // Every row is redrawn because both the old playing row and the new one
                    // change.
                    notifyDataSetChanged();
                    if (mOnClickListener != null) {
                        // Tapping the third of three rows leaves the flags false, false, true, and
                        // then 2 is passed here.
                        mOnClickListener.onClick(position);
                    }
                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
