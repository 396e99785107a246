/*
 * Opens a web page whose address and title arrive as intent extras, under a title bar whose left
 * arrow finishes the activity. After a page finishes loading, it calls the page's getFromAndroid
 * JavaScript function with the company and app names.
 */
package com.jalvivan.readingfamous.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.base.BaseActivity;
import com.jalvivan.readingfamous.utils.TitleBarUtils;

public class WebUrlActivity extends BaseActivity {

    /**
     * Intent extra keys; a caller puts the title and URL under these names before starting this
     * activity.
     */
    public static String TITLE = "title";
    public static String URL = "url";
    private WebView mWebView;
    private String mTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_url);
        String url = getIntent().getStringExtra(URL);
        mTitle = getIntent().getStringExtra(TITLE);
        mWebView = findViewById(R.id.webView);
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText(mTitle);
        titleBarUtils.setLeftImageRes(R.mipmap.ic_arrow_left_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // JavaScript must be enabled because replaceHtmlContent runs a javascript: URL in the
        // page.
        mWebView.getSettings().setJavaScriptEnabled(true);//设置允许js
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                replaceHtmlContent(view);
            }
        });
        mWebView.loadUrl(url);
    }

    private void replaceHtmlContent(WebView view) {
        // The two names are joined with a comma and passed as one quoted string argument; for
        // names "A" and "B", the loaded URL is javascript:getFromAndroid("A,B").
        String info = getString(R.string.company_name)+","+getString(R.string.app_name);
        view.loadUrl("javascript:getFromAndroid(\""+info+"\")");

    }
}
