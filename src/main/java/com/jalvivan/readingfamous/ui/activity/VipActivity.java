/*
 * Lets the user pick one of three member levels and order it. getList loads the levels, and the
 * MemberLevelResponse callback fills up to three price rows in list order. Choosing a frame
 * records its index in mChosen and shows that level's name and price. The buy action sends the
 * chosen level's id, and a created order is queried at once; the order's status decides the final
 * toast. Every reply arrives at the single httpCallback(Object) and is told apart by its type.
 */
package com.jalvivan.readingfamous.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.base.BaseMvpActivity;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.response.AddPayOrderResponse;
import com.jalvivan.readingfamous.response.MemberLevelResponse;
import com.jalvivan.readingfamous.response.QueryOrderResponse;
import com.jalvivan.readingfamous.ui.activity.contract.CenterContract;
import com.jalvivan.readingfamous.ui.activity.presenter.CenterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP centre: the lifetime, yearly and monthly levels with their prices, in that order; the
 * chosen one is bought by creating an order. No payment provider exists here, so an order stays
 * unpaid.
 */
public class VipActivity extends BaseMvpActivity<CenterPresenter> implements CenterContract.View {

    /**
     * The yjhy, ndhy and ydhy groups are the rows for list indexes 0, 1 and 2, as choose() and the
     * price loop pair them.
     */
    FrameLayout fl_yjhy;
    TextView tv_yjhy_xsqg;
    TextView tv_yjhy_xj;
    TextView tv_yjhy_price;
    TextView tv_yjhy_yj;
    TextView tv_yjhy_color;
    FrameLayout fl_ndhy;
    TextView tv_ndhy_xsqg;
    TextView tv_ndhy_xj;
    TextView tv_ndhy_price;
    TextView tv_ndhy_yj;
    FrameLayout fl_ydhy;
    TextView tv_ydhy_xsqg;
    TextView tv_ydhy_xj;
    TextView tv_ydhy_price;
    TextView tv_ydhy_yj;
    ScrollView scrollView;
    TextView tv_price;
    FrameLayout fl_zf;
    TextView tv_hy_type;
    RecyclerView recyclerView;
    ImageView img_back;
    TextView img_ljgm;
    LinearLayout ll_bottom;
    FrameLayout fl_view;

    /**
     * Replaced whole by each successful level reply; entry i is shown in row i.
     */
    private List<MemberLevelResponse.MemberLevel> mLevels = new ArrayList<>();
    /**
     * Index into mLevels of the chosen level; it stays -1 until a frame is chosen, and while it is
     * -1 ordering is refused.
     */
    private int mChosen = -1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initViewAndData() {
        ButterKnife.bind(this);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter.getList();
    }

    /**
     * Handles taps on the three level frames and the purchase-notice toggle; any other view id
     * falls to the default branch and acts as the buy button.
     */
    void btn_Login_Click(View view) {
        switch (view.getId()) {
            case R.id.fl_yjhy:
                choose(0);
                break;
            case R.id.fl_ndhy:
                choose(1);
                break;
            case R.id.fl_ydhy:
                choose(2);
                break;
            case R.id.tv_gmxz:
                //购买须知
                fl_view.setVisibility(fl_view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                //立即购买
                if (mChosen < 0) {
                    ToastUtils.showShort("请选择会员类型");
                } else {
                    // Orders the level at the chosen index; for example, with mChosen 1 the second
                    // entry of mLevels is bought.
                    mPresenter.addPayOrder(mLevels.get(mChosen).getId());
                }
                break;
        }
    }

    private void choose(int index) {
        // Guards against a level list shorter than three, or still empty before the load returns,
        // so a frame with no level behind it does nothing.
        if (index >= mLevels.size()) {
            return;
        }
        mChosen = index;
        fl_yjhy.setSelected(index == 0);
        fl_ndhy.setSelected(index == 1);
        fl_ydhy.setSelected(index == 2);
        tv_hy_type.setText(mLevels.get(index).getName());
        tv_price.setText("¥" + mLevels.get(index).getPrice());
    }

    @Override
    public void httpCallback(Object data) {
        if (data instanceof MemberLevelResponse && ((MemberLevelResponse) data).isSuccess()) {
            mLevels = ((MemberLevelResponse) data).getList();
            TextView[] prices = {tv_yjhy_price, tv_ndhy_price, tv_ydhy_price};
            TextView[] originalPrices = {tv_yjhy_yj, tv_ndhy_yj, tv_ydhy_yj};
            // Stops at the shorter of three rows and the list, so extra levels are never shown and
            // rows with no level keep their layout text.
            for (int i = 0; i < prices.length && i < mLevels.size(); i++) {
                prices[i].setText(mLevels.get(i).getPrice());
                originalPrices[i].setText("原价¥" + mLevels.get(i).getOriginalPrice());
            }
        } else if (data instanceof AddPayOrderResponse && ((AddPayOrderResponse) data).isSuccess()) {
            // The new order's id is queried straight away; that reply comes back here as a
            // QueryOrderResponse.
            mPresenter.queryOrder(((AddPayOrderResponse) data).getResult().getId());
        } else if (data instanceof QueryOrderResponse && ((QueryOrderResponse) data).isSuccess()) {
            // Status 1 counts as paid; any other status is reported as an unpaid order with no
            // payment method available.
            ToastUtils.showShort(((QueryOrderResponse) data).getResult().getStatus() == 1 ? "支付成功" : "订单未支付：暂无可用的支付方式");
        } else if (data instanceof BaseResponse) {
            ToastUtils.showShort(((BaseResponse) data).getMessage());
        }
    }

    @Override
    public void httpError(String err) {
        ToastUtils.showShort(err);
    }
}
