package app.teldalio.listeners;

import android.webkit.ValueCallback;

/**
 * {@link ValueCallback} passed to {@code evaluateJavascript} by
 * {@link StoreWebViewClient}; the returned string is ignored.
 */
public final class JsStringCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        // The value is the script result as a JSON string; it is cast and discarded.
        String js = (String) value;
    }
}
