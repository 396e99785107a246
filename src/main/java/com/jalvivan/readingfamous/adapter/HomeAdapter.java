/*
 * Binds books as rows that show a name and a cover. The remove area is shown or hidden by a flag
 * fixed at construction. The remove icon is registered so that a tap reaches the adapter's
 * child-click listener along with the row position.
 */
package com.jalvivan.readingfamous.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;

/**
 * Books as covers with their names. On the shelf each has a remove icon, a child click.
 */
public class HomeAdapter extends BaseQuickAdapter<DailyReadingListResponse.BookListInfo, BaseViewHolder> {

    /**
     * Fixed for the life of the adapter; when false, fl_remove is gone on every row.
     */
    private final boolean mRemovable;

    /**
     * With no argument the adapter takes the removable shelf form.
     */
    public HomeAdapter() {
        this(true);
    }

    public HomeAdapter(boolean removable) {
        super(R.layout.item_home_book);
        mRemovable = removable;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyReadingListResponse.BookListInfo item) {
        helper.setText(R.id.tv_book_name, item.getName());
        Glide.with(helper.itemView.getContext()).load(item.getCoverImgUrl()).into((ImageView) helper.getView(R.id.iv_book_cover));
        helper.getView(R.id.fl_remove).setVisibility(mRemovable ? View.VISIBLE : View.GONE);
        // The icon is registered even when its area is hidden; a view whose parent is gone gets no
        // taps, so no child click fires.
        helper.addOnClickListener(R.id.iv_remove);
    }
}
