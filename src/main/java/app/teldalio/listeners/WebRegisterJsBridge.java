package app.teldalio.listeners;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.example.teldalio.LoginActivity;
import com.example.teldalio.WebRegister;

/**
 * JavaScript bridge for {@link WebRegister}: the page can call
 * {@link #triggerAndroidFunction()} to open {@link LoginActivity}.
 */
public final class WebRegisterJsBridge {
    public final WebRegister register;

    /**
     * Page script calls this on a WebView background thread, not the main thread, and only
     * annotated methods can be reached from JavaScript.
     */
    @JavascriptInterface
    public void triggerAndroidFunction() {
        Context context = register;
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public WebRegisterJsBridge(WebRegister activity) {
        register = activity;
    }
}
