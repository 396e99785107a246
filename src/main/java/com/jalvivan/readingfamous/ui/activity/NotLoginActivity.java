/*
 * Shows a not-logged-in prompt whose text, when tapped, opens LoginActivity and closes this
 * screen; the title bar's back arrow simply closes it.
 */
package com.jalvivan.readingfamous.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.base.BaseActivity;
import com.jalvivan.readingfamous.utils.TitleBarUtils;

public class NotLoginActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_login);
        TextView tvContext = findViewById(R.id.tv_context);
        TitleBarUtils titleBar = new TitleBarUtils(this);
        titleBar.setLeftImageRes(R.mipmap.ic_arrow_left_black);
        titleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvContext.setText("未登录请先登录");
        tvContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到登录页面
                Intent intent = new Intent(NotLoginActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing after startActivity removes this prompt from the back stack, so
                // leaving the login screen does not return here.
                finish();
            }
        });
    }
}
