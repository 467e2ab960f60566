package androidx.recyclerview.widget;

/**
 * A prefetch task as ViewComparator type 2 orders it: d is the RecyclerView (null once the task
 * is cleared), a marks an immediate task, b is the view velocity and c the distance to the item.
 */
public final class r_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
