/*
 * Runs the registration screen. onCreate reloads the saved username and deletes the app's cache
 * directory, carrying on even if that fails. It then finds the form inputs and loads the
 * registration page in a JavaScript-enabled WebView. After 10 seconds an ActivityHolder task with
 * selector 15 runs on the main thread, and register clicks go to ActionClickListener with selector
 * 4.
 */
package com.example.teldalio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ActivityHolder;
import androidx.appcompat.widget.ActionClickListener;

import com.example.myapplication.R;

import delegate.BaseActivity;

import config.AppConstants;

import java.io.File;

public class RegisterActivity extends BaseActivity {
    public EditText usernameInput;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public Button registerButton;
    public EditText passwordInput;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText referCodeInput;
    public String pendingUsername;
    public String pendingFirstName;
    public String pendingLastName;
    public String pendingPassword;
    public String pendingEmail;
    public String pendingPhone;
    public String pendingReferCode;
    public WebView webView;

    /**
     * Deletes depth-first: the children go before their directory, because File.delete fails on a
     * directory that is not empty. It returns false at the first child that cannot be removed,
     * leaving the rest in place. It also returns false for null or for a path that is neither a
     * directory nor a file, such as one that does not exist.
     */
    public static boolean deleteRecursively(File file1) {
        if (file1 != null && file1.isDirectory()) {
            String[] childrens = file1.list();
            for (int i = 0; i < childrens.length; i++) {
                if (!deleteRecursively(new File(file1, childrens[i]))) {
                    return false;
                }
            }
            // The directory itself is deleted last, so when onCreate passes the cache directory,
            // that directory is removed as well as its contents.
            return file1.delete();
        } else if (file1 != null && file1.isFile()) {
            return file1.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username=sp.getString("username", "");
        setContentView(R.layout.register);
        final Context appContext = getApplicationContext();

        // Any exception from the deletion is printed and registration setup goes on.
        try {
            deleteRecursively(appContext.getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        usernameInput = (EditText) findViewById(R.id.user1);
        firstNameInput = (EditText) findViewById(R.id.firstname);
        lastNameInput = (EditText) findViewById(R.id.lastname);
        registerButton = (Button) findViewById(R.id.register);
        passwordInput = (EditText) findViewById(R.id.password1);
        emailInput = (EditText) findViewById(R.id.email1);
        phoneInput = (EditText) findViewById(R.id.phone1);
        referCodeInput = (EditText) findViewById(R.id.refer1);
        TextView T = (TextView) findViewById(R.id.test);
        TextView errro = (TextView) findViewById(R.id.error);
        webView = (WebView) findViewById(R.id.webview1);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("https://purifier-portal.example/registration/");
        // The 10 second delay is counted from this call, right after the page load starts.
        new Handler().postDelayed(new ActivityHolder(15, this), 10 * 1000); // wait for 10 seconds

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(false);
        webView.clearHistory();
        // clearCache(true) also removes files cached on disk. The calls below stop the WebView
        // from saving passwords or form data.
        webView.clearCache(true);
        webView.clearFormData();
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);

        registerButton.setOnClickListener(new ActionClickListener(4, this));

    }

}
