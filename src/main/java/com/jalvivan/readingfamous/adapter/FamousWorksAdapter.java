/*
 * Binds each book to an item_famous_works row by setting its name and short description, then
 * loads its cover from the URL into the row's image view with Glide.
 */
package com.jalvivan.readingfamous.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;

public class FamousWorksAdapter extends BaseQuickAdapter<DailyReadingListResponse.BookListInfo, BaseViewHolder> {

    public FamousWorksAdapter() {
        super(R.layout.item_famous_works);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyReadingListResponse.BookListInfo item) {
        helper.setText(R.id.tv_book_name, item.getName());
        helper.setText(R.id.tv_book_desc, item.getStDesc());
        // Rows are recycled, so each bind starts a new load into the view, and Glide replaces any
        // load still pending for that view.
        Glide.with(helper.itemView.getContext()).load(item.getCoverImgUrl()).into((ImageView) helper.getView(R.id.iv_book_cover));
    }
}
