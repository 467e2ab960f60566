package app.installation;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.chip.ContentCallback;

import content.InputContentHolder;

import contentinfo.ContentInfoImpl;

import app.coordinator.CoordinatorLayoutParams;

import device.DeviceInfo;

import errors.ErrorListener;

import navigation.NavigationDrawerListener;

import net.NetClientBuilder;

import subscription.Subscriber;

import viewcompat.ContentPayload;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.PayloadBuilder;
import viewcompat.ViewFlags;
import viewcompat.ViewSupport;
import viewcompat.WindowInsetsData;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A single class that serves several roles. target holds what the chosen role needs: the network
 * client, a listener set, a view or a coordinator layout.
 */
public final class ApiClient implements InsetsListener, ContentCallback, NavigationDrawerListener {
    public static ApiClient instance;

    public final Object target;

    // 6 creates a listener set, any other value the network client.
    public ApiClient(int i8) {
        if (i8 != 6) {
            NetClientBuilder netClientBuilder = new NetClientBuilder();
            netClientBuilder.baseUrl("https://api.example/");
            netClientBuilder.addConverter(DeviceInfo.defaultConverter());
            this.target = netClientBuilder.build();
            return;
        }
        this.target = new LinkedHashSet<>();
    }

    public ApiClient(Object obj) {
        this.target = obj;
    }

    /**
     * Builds the network client lazily, once. Both the method and the block lock on the class, so
     * concurrent first calls share one instance.
     */
    public static synchronized ApiClient getInstance() {
        ApiClient apiClient;
        synchronized (ApiClient.class) {
            if (instance == null) {
                instance = new ApiClient(0);
            }
            apiClient = instance;
        }
        return apiClient;
    }

    public final boolean commitContent(InputContentHolder inputContentHolder, int flags, Bundle bundle) {
        // On API 25 and up with flag bit 1 set, read permission is requested first, and a failure
        // rejects the commit.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) inputContentHolder.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((ContentInfoImpl) inputContentHolder.impl).unwrap();
            // The caller's bundle is copied, so adding the content info never changes it.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ContentInfoImpl contentInfo = (ContentInfoImpl) inputContentHolder.impl;
        ClipDescription description = contentInfo.getDescription();
        ClipData.Item item = new ClipData.Item(contentInfo.getContentUri());
        ClipData clipData = new ClipData(description, item);
        ErrorListener errorListener = new ErrorListener(clipData, 2);
        Uri linkUri = contentInfo.getLinkUri();
        PayloadBuilder payloadBuilder = (PayloadBuilder) errorListener.builder;
        payloadBuilder.setLinkUri(linkUri);
        payloadBuilder.setExtras(bundle);
        ContentPayload payload = payloadBuilder.build();
        // Returns true only when the view returns null, and false for any other result.
        if (ViewSupport.receiveContent((View) this.target, payload) == null) {
            return true;
        }
        return false;
    }

    @Override // viewcompat.InsetsListener
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.q, insets)) {
            coordinatorLayout.q = insets;
            boolean willNotDraw = true;
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.r = hasTopInset;
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            InsetsImpl insetsImpl = insets.impl;
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewSupport.viewMap;
                    // Stops scanning children once the insets are consumed at a fitting child that
                    // has a behavior.
                    if (ViewFlags.fitsSystemWindows(childAt) && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                        break;
                    }
                }
            }
            // Relayout follows every insets change, whether consumed or not.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Locks on this instance; target must be the Set built by the constructor given 6.
     */
    public final synchronized void removeListener(Subscriber subscriber) {
        ((Set) this.target).remove(subscriber);
    }

    @Override // navigation.NavigationDrawerListener
    public final Object createMap() {
        return new LinkedHashMap();
    }
}
