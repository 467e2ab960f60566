/*
 * Lazily creates the single Volley request queue that all callers share.
 */
package requests;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** Holds the one Volley request queue of the process. */
public final class VolleyHelper {
    public static RequestQueue requestQueue;

    /**
     * Synchronized, so two first calls at the same time cannot create two queues.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // Uses the application context, so the queue does not hold on to the first caller's
            // activity for the life of the process.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
