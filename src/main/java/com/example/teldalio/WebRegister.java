/*
 * Loads the registration page in a JavaScript-enabled WebView and exposes a WebRegisterJsBridge,
 * given this activity, to the page's scripts. After 6 seconds it runs an ActivityHolder task with
 * selector 17 on the main thread.
 */
package com.example.teldalio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import androidx.activity.ActivityHolder;

import com.example.myapplication.R;

import delegate.BaseActivity;

import app.teldalio.listeners.WebRegisterJsBridge;

import config.AppConstants;

public class WebRegister extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username=sp.getString("username", "");
        setContentView(R.layout.activity_web_register);

        webView = (WebView) findViewById(R.id.webview1);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("https://purifier-portal.example/registration/");
        // Page scripts reach the bridge's methods through the global name AndroidInterface.
        webView.addJavascriptInterface(new WebRegisterJsBridge(this), "AndroidInterface");

        new Handler().postDelayed(new ActivityHolder(17, this), 6 * 1000); // wait for 6 seconds
    }



}
