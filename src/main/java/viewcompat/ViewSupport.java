package viewcompat;

import android.view.View;

public final class ViewSupport {
    /**
     * Offers the payload to the view. A view that takes no content leaves all of it, so the
     * payload comes back unchanged.
     */
    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        if (view instanceof ContentReceiver) {
            return ((ContentReceiver) view).onReceiveContent(payload);
        }
        return payload;
    }
}
