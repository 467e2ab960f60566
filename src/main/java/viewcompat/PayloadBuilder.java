package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ContentPayload from a clip, its source, and an optional link and extras.
 */
public final class PayloadBuilder {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public PayloadBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public ContentPayload build() {
        return new ContentPayload(clip, source, linkUri, extras);
    }
}
