package androidx.recyclerview.widget;

/**
 * A prefetch task as ViewComparator type 2 orders it: view is the RecyclerView (null once the task
 * is cleared), immediate marks an immediate task.
 */
public final class PrefetchTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
}
