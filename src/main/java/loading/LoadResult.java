package loading;

/**
 * The outcome of a load: status 0 with its value, or a failure status.
 */
public final class LoadResult {
    public final Object value;
    public final int status;

    public LoadResult(Object value, int status) {
        this.value = value;
        this.status = status;
    }
}
