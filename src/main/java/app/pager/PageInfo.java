package app.pager;

/**
 * A pager page record; ViewComparator type 3 orders these by position.
 */
public final class PageInfo {
    public int position;
}
