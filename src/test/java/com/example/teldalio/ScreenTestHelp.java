package com.example.teldalio;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.teldalio.support.TypefaceCompatImpl;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/** Helpers of the profile, referral, store and users tests. */
final class ScreenTestHelp {
    private ScreenTestHelp() {
    }

    /** Waits for the next started activity and returns its intent. */
    static Intent next() {
        Intent[] i = new Intent[1];
        TestSupport.idleUntil(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView.Adapter list(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** Binds row pos of the list as the RecyclerView would and clicks it. */
    static void clickRow(Activity a, int id, int pos) {
        RecyclerView rv = a.findViewById(id);
        RecyclerView.Adapter ad = rv.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(pos));
        ad.bindViewHolder(h, pos);
        h.itemView.performClick();
    }

    /** Waits until the back end client has no call left, then runs the answers posted to the main looper. */
    static void backendIdle() {
        Dispatcher d = ((OkHttpClient) ((Retrofit) TypefaceCompatImpl.getInstance().store).callFactory()).dispatcher();
        TestSupport.idleUntil(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }
}
