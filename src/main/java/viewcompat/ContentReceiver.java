package viewcompat;

/**
 * A view that takes content. It returns the part it did not take, or null when it took all.
 */
public interface ContentReceiver {
    ContentPayload onReceiveContent(ContentPayload payload);
}
