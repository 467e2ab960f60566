/*
 * Serves several unrelated roles, picked by what target wraps. It can be the shared Retrofit
 * client from getInstance, or a set of Subscriber listeners. It can also be a View that receives
 * content committed by an input method, or a CoordinatorLayout that receives window insets. As a
 * Gson ObjectConstructor it also builds LinkedHashMaps. Each callback casts target to the type it
 * needs, so calling one on an instance built for another role throws ClassCastException.
 */
package app.installation;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.coordinatorlayout.widget.CoordinatorInsets;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import errors.CollectionConstructor;

import com.google.gson.internal.ObjectConstructor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import server.ServerConfig;

import subscription.Subscriber;

import viewcompat.ContentPayload;
import viewcompat.PayloadBuilder;
import viewcompat.ViewSupport;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ApiClient implements OnApplyWindowInsetsListener, InputConnectionCompat.OnCommitContentListener, ObjectConstructor {
    /**
     * Created lazily by the first getInstance call and reused after that.
     */
    public static ApiClient instance;

    public final Object target;

    // 6 creates a listener set, any other value the network client.
    public ApiClient(int kind) {
        if (kind != 6) {
            Retrofit.Builder netClientBuilder = new Retrofit.Builder();
            // The base URL is passed through ServerConfig.url before Retrofit sees it.
            netClientBuilder.baseUrl(ServerConfig.url("https://api.example/"));
            netClientBuilder.addConverterFactory(GsonConverterFactory.create());
            // Every endpoint interface created from this Retrofit shares its base URL and the Gson
            // converter.
            this.target = netClientBuilder.build();
            return;
        }
        this.target = new LinkedHashSet<>();
    }

    /**
     * Wraps any object; only the callbacks whose cast fits that object can be used.
     */
    public ApiClient(Object obj) {
        this.target = obj;
    }

    public static synchronized ApiClient getInstance() {
        ApiClient apiClient;
        synchronized (ApiClient.class) {
            if (instance == null) {
                // Kind 0 is not 6, so the singleton always holds a Retrofit client.
                instance = new ApiClient(0);
            }
            apiClient = instance;
        }
        return apiClient;
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentHolder, int flags, Bundle bundle) {
        // On API 25 and up with the read permission flag set, read permission is requested first,
        // and a failure rejects the commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentHolder.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The platform InputContentInfo is put into the extras so the receiving view can reach
            // it.
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentHolder.unwrap();
            // The incoming bundle is copied rather than changed, so the caller's extras stay as
            // they were.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        InputContentInfoCompat contentInfo = inputContentHolder;
        ClipDescription description = contentInfo.getDescription();
        // The clip has exactly one item, holding the content URI, with the input method's
        // description.
        ClipData.Item item = new ClipData.Item(contentInfo.getContentUri());
        ClipData clipData = new ClipData(description, item);
        CollectionConstructor payloadHolder = new CollectionConstructor(clipData, 2);
        Uri linkUri = contentInfo.getLinkUri();
        PayloadBuilder payloadBuilder = (PayloadBuilder) payloadHolder.builder;
        payloadBuilder.setLinkUri(linkUri);
        payloadBuilder.setExtras(bundle);
        ContentPayload payload = payloadBuilder.build();
        // A null result from receiveContent is reported as handled (true); anything else as not
        // handled.
        if (ViewSupport.receiveContent((View) this.target, payload) == null) {
            return true;
        }
        return false;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // The layout keeps the insets and draws the status bar background only for a top inset;
        // relayout follows every insets change, whether consumed or not.
        return CoordinatorInsets.setWindowInsets(coordinatorLayout, insets);
    }

    /**
     * Locks on this instance; target must be the Set made by kind 6.
     */
    public final synchronized void removeListener(Subscriber subscriber) {
        ((Set) this.target).remove(subscriber);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Gson gets a fresh map on each call, and the map keeps keys in insertion order.
        return new LinkedHashMap();
    }
}
