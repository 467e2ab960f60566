package collection;

/**
 * The values a StoreViewModel keeps: the first size slots of values are in use.
 */
public final class ValueArray {
    public Object[] values = new Object[10];
    public int size;
}
