/*
 * Shows the user's sign-in and membership state from the "Shared" preferences and turns taps into
 * navigation or presenter calls. showState reads loginType, level and dueTime every time the page
 * becomes visible, so changes made on other screens show up on return. The version check and log
 * out go through the presenter. Its answers come back through the two httpCallback overloads or
 * httpError. Log out takes effect on this page only once httpCallback(BaseResponse) has cleared
 * the stored keys and redrawn the state.
 */
package com.jalvivan.readingfamous.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.base.BaseMvpFragment;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.VersionUpdataBean;
import com.jalvivan.readingfamous.response.VersionUpdataResponse;
import com.jalvivan.readingfamous.ui.activity.LoginActivity;
import com.jalvivan.readingfamous.ui.activity.NotLoginActivity;
import com.jalvivan.readingfamous.ui.activity.VipActivity;
import com.jalvivan.readingfamous.ui.activity.contract.MineContract;
import com.jalvivan.readingfamous.ui.activity.presenter.MinePresenter;
import com.jalvivan.readingfamous.utils.CommUtils;
import com.jalvivan.readingfamous.utils.MySharedPreferences;

/**
 * Sign-in state and membership, the sign-in and VIP entries, the version check and log out.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    private TextView mTvUserState;
    private TextView mTvMember;
    private TextView mTvLogin;
    private TextView mTvLogout;
    private MySharedPreferences mMySharedPreferences;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewAndData() {
        // Opens the same "Shared" file that CommUtils.isLogin reads, so both see the same
        // loginType.
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        mTvUserState = mRootView.findViewById(R.id.tv_user_state);
        mTvMember = mRootView.findViewById(R.id.tv_member);
        mTvLogin = mRootView.findViewById(R.id.tv_login);
        mTvLogout = mRootView.findViewById(R.id.tv_logout);
        CommUtils.setImmerseLayout(mRootView, getActivity());
        // All four taps go to onClick below, which tells them apart by view id.
        mTvLogin.setOnClickListener(this);
        mTvLogout.setOnClickListener(this);
        mRootView.findViewById(R.id.tv_vip).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_version).setOnClickListener(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this page, not only the first, so a sign-in finished in
        // LoginActivity shows without a reload.
        showState();
    }

    private void showState() {
        boolean login = CommUtils.isLogin(getActivity());
        mTvUserState.setText(login ? "已登录（" + mMySharedPreferences.getValue("loginType", "") + "）" : "未登录");
        // level must be stored as an Integer, because the Integer default makes getValue read it
        // with getInt. With 0 or no stored value the line reads 普通用户. With 3 it reads 会员等级 3
        // followed by the stored dueTime.
        int level = (int) mMySharedPreferences.getValue("level", 0);
        mTvMember.setText(level > 0 ? "会员等级 " + level + "，到期 " + mMySharedPreferences.getValue("dueTime", "") : "普通用户");
        // Sign-in and log out are never visible together: one is GONE whenever the other is
        // VISIBLE.
        mTvLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        mTvLogout.setVisibility(login ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.tv_vip:
                // Only signed-in users reach VipActivity; everyone else gets NotLoginActivity.
                startActivity(new Intent(getActivity(), CommUtils.isLogin(getActivity()) ? VipActivity.class : NotLoginActivity.class));
                break;
            case R.id.tv_version:
                VersionUpdataBean bean = new VersionUpdataBean();
                VersionUpdataBean.VersionParam param = new VersionUpdataBean.VersionParam();
                // Sends the installed versionCode with the request; the reply's message is toasted
                // in httpCallback(VersionUpdataResponse).
                param.setVersionCode(AppUtils.getAppVersionCode());
                bean.setParam(param);
                mPresenter.settingVersion(bean);
                break;
            case R.id.tv_logout:
                mPresenter.logOut();
                break;
            default:
                break;
        }
    }

    @Override
    public void httpCallback(VersionUpdataResponse data) {
        ToastUtils.showShort(data.getMessage());
    }

    /**
     * Log out: the stored sign-in and token go, and the page shows the signed-out state, also when
     * the API no longer knows the token.
     */
    @Override
    public void httpCallback(BaseResponse data) {
        // Emptying loginType is what makes CommUtils.isLogin return false, so the showState call
        // below hides log out and shows sign-in.
        mMySharedPreferences.putValue("loginType", "");
        mMySharedPreferences.putValue("userId", "");
        mMySharedPreferences.putValue("token", "");
        ToastUtils.showShort("已退出登录");
        showState();
    }

    @Override
    public void httpError(String err) {
        // Errors only show a toast; no stored value or view changes.
        ToastUtils.showShort(err);
    }
}
