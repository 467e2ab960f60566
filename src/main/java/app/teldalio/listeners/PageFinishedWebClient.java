package app.teldalio.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ActivityHolder;

import com.example.teldalio.RegisterActivity;
import com.example.teldalio.WebRegister;
import com.example.teldalio.WebStoreActivity;

/**
 * {@link WebViewClient} that runs JavaScript once a page has loaded. The activity is
 * taken from the holder passed in, and {@code mode} selects what is run:
 * <ul>
 *   <li><b>mode 0</b>: clicks the page's {@code logout} element in the
 *       {@link RegisterActivity} WebView.</li>
 *   <li><b>mode 1</b>: the same in the {@link WebRegister} WebView.</li>
 *   <li><b>any other mode</b>: stops the {@link WebStoreActivity} refresh indicator
 *       and hides the mobile header, header switcher, shop banner and menu trigger.</li>
 * </ul>
 */
public final class PageFinishedWebClient extends WebViewClient {
    public final Runnable holder;
    public final int mode;

    /**
     * Called for every finished page load, so the scripts run again after each navigation or
     * reload.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 0:
                // The holder must be an ActivityHolder whose target is the activity for this
                // mode, or the cast throws ClassCastException.
                RegisterActivity register = (RegisterActivity) ((ActivityHolder) holder).target;
                // If the page has no element with id logout, the script fails inside the page and
                // the app carries on.
                register.webView.loadUrl("javascript:(function(){l=document.getElementById('logout');l.click();})()");
                return;
            case 1:
                WebRegister webRegister = (WebRegister) ((ActivityHolder) holder).target;
                webRegister.webView.loadUrl("javascript:(function(){l=document.getElementById('logout');l.click();})()");
                return;
            default:
                WebStoreActivity store = (WebStoreActivity) ((ActivityHolder) holder).target;
                // This call ends the refresh indicator on every finished load.
                store.swipeRefresh.setRefreshing(false);
                // Each hide runs as its own script and changes only the first matching element, so
                // a missing class breaks only that one script.
                store.webView.loadUrl("javascript:(function() { document.getElementsByClassName('header-mobile')[0].style.display='none'; })()");
                store.webView.loadUrl("javascript:(function() { document.getElementsByClassName('header-mobile-switcher')[0].style.display='none'; })()");
                store.webView.loadUrl("javascript:(function() { document.getElementsByClassName('header-mobile')[0].style.display='none'; })()");
                store.webView.loadUrl("javascript:(function() { document.getElementsByClassName('shop-banner-bottom')[0].style.display='none'; })()");
                // This element is matched by its full id, so the id must appear in the page
                // exactly as written.
                store.webView.loadUrl("javascript:(function() { document.getElementById('rmp_menu_trigger-3170').style.display='none';})()");
                return;
        }
    }

    public PageFinishedWebClient(Runnable holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }
}
