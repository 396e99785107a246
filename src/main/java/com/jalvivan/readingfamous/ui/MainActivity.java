/*
 * Main tab screen that drives start-up login and tab switching. initViewAndData runs initView,
 * which wires five tab containers and builds their fragments, then initLogin, which makes sure a
 * device uuid is stored, shows the privacy dialog and asks the presenter to log in. The login
 * callback stores the token and requests the account. The account callback stores membership
 * fields, attaches all five fragments and opens the book store tab. httpError attaches the same
 * fragments after showing the error. The "Shared" preferences hold uuid, token, login identity,
 * membership fields and the back-press review flags used by onBackPressedSupport and the rating
 * dialog.
 */
package com.jalvivan.readingfamous.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.base.BaseMvpActivity;
import com.jalvivan.readingfamous.bean.MarketPkgsBean;
import com.jalvivan.readingfamous.dragger.bean.User;
import com.jalvivan.readingfamous.dragger.bean.UserInfo;
import com.jalvivan.readingfamous.response.AccountInformationResponse;
import com.jalvivan.readingfamous.response.LoginResponse;
import com.jalvivan.readingfamous.ui.activity.LoginActivity;
import com.jalvivan.readingfamous.ui.activity.contract.BaseLoginContract;
import com.jalvivan.readingfamous.ui.activity.presenter.BaseLoginPresenter;
import com.jalvivan.readingfamous.ui.fragment.BookStoreFragment;
import com.jalvivan.readingfamous.ui.fragment.ClassifyFragment;
import com.jalvivan.readingfamous.ui.fragment.FamousWorksLearnFragment;
import com.jalvivan.readingfamous.ui.fragment.HomeFragment;
import com.jalvivan.readingfamous.ui.fragment.MineFragment;
import com.jalvivan.readingfamous.utils.CommUtils;
import com.jalvivan.readingfamous.utils.MySharedPreferences;
import com.jalvivan.readingfamous.utils.PrivacyDialogUtil;

import java.util.ArrayList;

/**
 * Hosts five tab fragments. It logs in on start, and the fragments are attached once the account
 * lookup succeeds or a request fails.
 */
public class MainActivity extends BaseMvpActivity<BaseLoginPresenter> implements BaseLoginContract.View, View.OnClickListener {

    /**
     * Tab containers; onClick and selectedBottom tell them apart by reference identity.
     */
    private LinearLayout mLlHome;
    private LinearLayout mLlBookStore;
    private LinearLayout mLlClassify;
    private LinearLayout mLlMine;
    private LinearLayout mLlFamousWorks;

    //声明Fragment
    private HomeFragment mHomeFragment;
    /**
     * The fragments are created in initView and passed together to loadMultipleRootFragment, so
     * they must exist before any network callback runs.
     */
    private BookStoreFragment mBookStoreFragment;
    private ClassifyFragment mClassifyFragment;
    private FamousWorksLearnFragment mFamousWorksLearnFragment;
    private MineFragment mMineFragment;
    /**
     * Stays null until initLogin creates it, which makes initLogin run once. The callbacks and
     * onBackPressedSupport dereference it without a check.
     */
    private MySharedPreferences mMySharedPreferences;

    /**
     * Fills mPresenter, which initLogin uses straight away.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * initView must come first because the login callbacks attach the fragments it creates.
     */
    @Override
    protected void initViewAndData() {
        initView();

        initLogin();
    }

    private void initView() {
        mLlHome = findViewById(R.id.ll_main_tab);
        mLlBookStore = findViewById(R.id.ll_main_tab1);
        mLlClassify = findViewById(R.id.ll_main_tab2);
        mLlFamousWorks = findViewById(R.id.ll_main_tab3);
        mLlMine = findViewById(R.id.ll_main_tab4);

        mLlHome.setOnClickListener(this);
        mLlBookStore.setOnClickListener(this);
        mLlClassify.setOnClickListener(this);
        mLlFamousWorks.setOnClickListener(this);
        mLlMine.setOnClickListener(this);

        // The fragments are built eagerly, so the null checks in the onSelected methods only
        // matter if a field is later cleared.
        mHomeFragment = new HomeFragment();
        mClassifyFragment = new ClassifyFragment();
        mBookStoreFragment = new BookStoreFragment();
        mFamousWorksLearnFragment = new FamousWorksLearnFragment();
        mMineFragment = new MineFragment();
    }

    @Override
    public void onClick(View view) {
        // Compares references against the five stored containers; clicks from any other view fall
        // through and do nothing.
        if (view == mLlHome) {
            onSelectedHome();
        } else if (view == mLlBookStore) {
            onSelectedBookStore();
        } else if (view == mLlClassify) {
            onSelectedClassify();
        } else if (view == mLlFamousWorks) {
            onSelectedFamousWorks();
        } else if (view == mLlMine) {
            onSelectedMine();
        }
    }

    /**
     * Home is the only tab gated on login. When logged out it opens LoginActivity and returns
     * before changing the selection, so the previous tab stays shown.
     */
    public void onSelectedHome() {
        if (!CommUtils.isLogin(MainActivity.this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (null == mHomeFragment) {
            mHomeFragment = new HomeFragment();
        }
        selectedBottom(mLlHome);
        showHideFragment(mHomeFragment);
    }

    public void onSelectedBookStore() {
        if (null == mBookStoreFragment) {
            mBookStoreFragment = new BookStoreFragment();
        }
        selectedBottom(mLlBookStore);
        showHideFragment(mBookStoreFragment);
    }

    public void onSelectedClassify() {
        if (null == mClassifyFragment) {
            mClassifyFragment = new ClassifyFragment();
        }
        selectedBottom(mLlClassify);
        showHideFragment(mClassifyFragment);
    }

    public void onSelectedFamousWorks() {
        if (null == mFamousWorksLearnFragment) {
            mFamousWorksLearnFragment = new FamousWorksLearnFragment();
        }
        selectedBottom(mLlFamousWorks);
        showHideFragment(mFamousWorksLearnFragment);
    }

    public void onSelectedMine() {
        if (null == mMineFragment) {
            mMineFragment = new MineFragment();
        }
        selectedBottom(mLlMine);
        showHideFragment(mMineFragment);
    }

    /**
     * Exactly one of the five containers is marked selected. A view that is not one of them leaves
     * every state unchanged.
     */
    private void selectedBottom(LinearLayout tab) {
        if (tab == mLlHome) {
            mLlHome.setSelected(true);
            mLlBookStore.setSelected(false);
            mLlClassify.setSelected(false);
            mLlFamousWorks.setSelected(false);
            mLlMine.setSelected(false);
        } else if (tab == mLlBookStore) {
            mLlHome.setSelected(false);
            mLlBookStore.setSelected(true);
            mLlClassify.setSelected(false);
            mLlFamousWorks.setSelected(false);
            mLlMine.setSelected(false);
        } else if (tab == mLlClassify) {
            mLlHome.setSelected(false);
            mLlBookStore.setSelected(false);
            mLlClassify.setSelected(true);
            mLlFamousWorks.setSelected(false);
            mLlMine.setSelected(false);
        } else if (tab == mLlFamousWorks) {
            mLlHome.setSelected(false);
            mLlBookStore.setSelected(false);
            mLlClassify.setSelected(false);
            mLlFamousWorks.setSelected(true);
            mLlMine.setSelected(false);
        } else if (tab == mLlMine) {
            mLlHome.setSelected(false);
            mLlBookStore.setSelected(false);
            mLlClassify.setSelected(false);
            mLlFamousWorks.setSelected(false);
            mLlMine.setSelected(true);
        }
    }


    /**
     * Ensures a uuid before loginType runs, so the logged-out branch there always finds one
     * stored. For example, on a first launch the stored value is "", so a new id from
     * CommUtils.getUniqueID is saved.
     */
    protected void initLogin() {
        if (mMySharedPreferences == null) {
            mMySharedPreferences = new MySharedPreferences(MainActivity.this, "Shared");
            String uuid = (String) mMySharedPreferences.getValue("uuid", "");
            if (TextUtils.isEmpty(uuid)) {
                mMySharedPreferences.putValue("uuid", CommUtils.getUniqueID(this));
            }
            new PrivacyDialogUtil(this).showPrivacyDialog();
            //登录请求
            mPresenter.login(loginType());
        }
    }

    @Override
    public void httpCallback(LoginResponse response) {
        // Only a successful response with a non-empty result saves the token and moves on to the
        // account lookup. Any other reply stops here without attaching fragments, since httpError
        // is not called.
        if (response.isSuccess()) {
            String result = response.getResult();
            if (!TextUtils.isEmpty(result)) {
                mMySharedPreferences.putValue("token", result);
                mPresenter.getAccountInformation();
            }
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {
        // A null result still attaches the fragments. An unsuccessful response attaches nothing.
        if (response.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo result = response.getResult();
            if (result != null) {
                mMySharedPreferences.putValue("MemberUser", result.getId());
                mMySharedPreferences.putValue("level", result.getLevel());
                mMySharedPreferences.putValue("dueTime", result.getDueTime());
            }
            // onSelectedBookStore follows so the book store tab is marked selected and its
            // fragment shown.
            loadMultipleRootFragment(R.id.fl_main_content, 1, mHomeFragment, mBookStoreFragment, mClassifyFragment, mFamousWorksLearnFragment, mMineFragment);
            onSelectedBookStore();
        }
    }

    @Override
    public void httpError(String response) {
        // The same fragments are attached here, so the tabs still appear when login or account
        // lookup fails.
        ToastUtils.showShort(response);
        loadMultipleRootFragment(R.id.fl_main_content, 1, mHomeFragment, mBookStoreFragment, mClassifyFragment, mFamousWorksLearnFragment, mMineFragment);
        onSelectedBookStore();
    }

    /**
     * The review dialog appears only when startNumber is exactly 3 and openComment is still true.
     * For example, startNumber 2, or 3 after the user has tapped rate, goes straight to the home
     * screen. The back press is then passed on to super, whereas the dialog path leaves the
     * activity in place.
     */
    @Override
    public void onBackPressedSupport() {
        int startNumber = (int) mMySharedPreferences.getValue("startNumber", 0);
        Log.d("startNumber", startNumber + "==");
        if (startNumber == 3) {
            boolean openComment = (boolean) mMySharedPreferences.getValue("openComment", true);
            if (openComment) {
                normalWakeUp();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                super.onBackPressedSupport();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            super.onBackPressedSupport();
        }
    }

    /**
     * Builds the login request. Type 2 sends the device uuid, type 3 the WeChat user id and type 4
     * the QQ user id.
     */
    private User loginType() {
        User user = new User();
        UserInfo userInfo = new UserInfo();

        if (CommUtils.isLogin(MainActivity.this)) {
            String loginType = (String) mMySharedPreferences.getValue("loginType", "");
            String userId = (String) mMySharedPreferences.getValue("userId", "");

            // Logged in but with no userId, it falls back to the uuid (generated if none is
            // stored). It then clears the preferences after the uuid has already been copied into
            // userInfo, so this request still carries it.
            if (TextUtils.isEmpty(userId)) {
                String uuid = (String) mMySharedPreferences.getValue("uuid", "");
                if (TextUtils.isEmpty(uuid)) {
                    uuid = CommUtils.getUniqueID(this);
                }
                userInfo.setType(2);
                userInfo.setUnionInfo(uuid);

                mMySharedPreferences.clear();
            } else {
                // With a non-empty userId whose loginType is neither WeChat nor QQ, userInfo gets
                // neither a type nor a unionInfo.
                if (Wechat.NAME.equals(loginType)) {
                    userInfo.setType(3);
                    userInfo.setUnionInfo(userId);
                } else if (QQ.NAME.equals(loginType)) {
                    userInfo.setType(4);
                    userInfo.setUnionInfo(userId);
                }
            }
        } else {
            // initLogin stored a uuid just before calling this, so the value read here is not
            // empty.
            String uuid = (String) mMySharedPreferences.getValue("uuid", "");
            userInfo.setType(2);
            userInfo.setUnionInfo(uuid);
        }
        userInfo.setAppId("YOUR_WECHAT_APP_ID");
        user.setParam(userInfo);
        return user;
    }

    /**
     * 普通唤醒
     */
    private void normalWakeUp() {
        // Review prompt. Close and refuse both go to the home screen and finish; rate opens a store
        // page and leaves the activity running.
        View viewDialog = View.inflate(this, R.layout.show_back_dialog, null);
        ImageView refuse = viewDialog.findViewById(R.id.tv_crjj);
        ImageView rate = viewDialog.findViewById(R.id.tv_h);
        ImageView close = viewDialog.findViewById(R.id.img_close);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(viewDialog);
        AlertDialog dialog = builder.create();

        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The window attributes are read and changed after show. For example, on a 1080-pixel-wide
        // display, 1080 × 0.95 truncates to a dialog width of 1026.
        dialog.show();
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
        p.gravity = Gravity.CENTER;
        window.setAttributes(p); // 设置生效

        // Close and refuse do the same thing and leave openComment untouched, so the prompt
        // returns on a later back press while startNumber is 3.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                finish();
            }
        });

        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                finish();
            }
        });

        // Only the first installed market found is used. openComment is set false in both
        // branches, so after tapping rate, back presses go straight home.
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ArrayList<MarketPkgsBean> marketPkgs = CommUtils.getInstalledMarketPkgs(MainActivity.this);
                if (marketPkgs.size() > 0) {
                    MarketPkgsBean marketPkgsBean = marketPkgs.get(0);
                    CommUtils.launchAppDetail(MainActivity.this, CommUtils.getApkPkgName(MainActivity.this), marketPkgsBean.getPkgName());
                    mMySharedPreferences.putValue("openComment",false);
                } else {
                    ToastUtils.showShort("暂无应用商店");
                    mMySharedPreferences.putValue("openComment",false);
                }
            }
        });
    }
}
