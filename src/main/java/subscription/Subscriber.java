package subscription;

/**
 * Listens for the outcome of a load: the value on success, or the failure status.
 */
public interface Subscriber {
    void onLoaded(Object value);

    void onFailed(int status);
}
