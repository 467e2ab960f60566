package app.teldalio.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.teldalio.WebStoreActivity;

/**
 * {@link WebViewClient} for {@link WebStoreActivity}: when a page has loaded it stops
 * the refresh indicator and evaluates the given script in the page.
 */
public final class StoreWebViewClient extends WebViewClient {
    public final WebStoreActivity activity;
    public final String script;

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Runs on every finished load, so the pull-to-refresh indicator ends even when the script
        // fails.
        activity.swipeRefresh.setRefreshing(false);
        JsStringCallback jsStringCallback = new JsStringCallback();
        // The script runs in the loaded page, and its result goes to a callback that ignores it.
        view.evaluateJavascript(script, jsStringCallback);
    }

    public StoreWebViewClient(WebStoreActivity activity, String js) {
        this.activity = activity;
        script = js;
    }
}
