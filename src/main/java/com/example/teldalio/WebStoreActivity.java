/*
 * Opens the web store's login page in a WebView and signs in with the username and password stored
 * in SharedPreferences. onCreate builds a JavaScript snippet that fills the page's username and
 * password fields and clicks its submit button. It hands that snippet to a StoreWebViewClient
 * together with this activity. A Handler also posts an ActivityHolder of kind 18 to run after a
 * delay.
 */
package com.example.teldalio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ActivityHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.myapplication.R;

import config.AppConstants;
import delegate.BaseActivity;
import app.teldalio.listeners.ProfileMenuClickListener;
import app.teldalio.listeners.StoreWebViewClient;

import java.util.ArrayList;
import java.util.List;

public class WebStoreActivity extends BaseActivity {
    public static final int requestCode = 0;
    private List<Integer> imageList = new ArrayList<>();
    ArrayList<Integer> sectionIndexList = new ArrayList<>();
    private List<Integer> imageList1 = new ArrayList<>();
    ArrayList<Integer> sectionIndexList1 =new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        SharedPreferences preference = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = preference.getString("username", "");
        // The password is kept in the static AppConstants.password so the script below can read
        // it; an empty string is used when none was saved.
        AppConstants.password = preference.getString("password", "");
        setContentView(R.layout.web_store_activty);;
        swipeRefresh=(SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
        findViewById(R.id.imgBack).setOnClickListener(new ProfileMenuClickListener(this, 3));
        this.webView = (WebView) findViewById(R.id.webview);
        this.webView.loadUrl("https://shop.example/login2/");
        // The 6000 ms delay is counted from this call, on the looper of the thread running
        // onCreate.
        new Handler().postDelayed(new ActivityHolder(18, this), 6000);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Fills in the login form of the page and submits it; the values are escaped so they stay inside the script strings
        StringBuilder stringBuilder = new StringBuilder();
        // The element ids name fields of the store's login form; if the page lacks them, the
        // script stops at that step.
        stringBuilder.append("javascript:document.getElementById('username-2893').value='" + escapeJs(AppConstants.username) + "';");

        stringBuilder.append("javascript:document.getElementById('user_password-2893').value='" + escapeJs(AppConstants.password) + "';");

        stringBuilder.append("document.getElementById('um-submit-btn').click()");

        // Only the finished string is passed on, so later changes to the stored username or
        // password do not reach this script.
        final String stringBuilder2 = stringBuilder.toString();
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setRefreshing(false);
        final WebViewClient client=new StoreWebViewClient(this, stringBuilder2);
        this.webView.setWebViewClient(client);

    }
    @Override
    public void onBackPressed(){
        Intent intent=new Intent(getApplicationContext(),DashBoard.class);
        startActivity(intent);
        if(this.webView.canGoBack()){
            this.webView.goBack();
        }else{
            super.onBackPressed();
        }

    }

    /**
     * String.valueOf turns null into the text "null". Backslashes are doubled before quotes are
     * escaped, so the backslash added for a quote is not doubled again; for example, it's becomes
     * it\'s.
     */
    private static String escapeJs(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

}
