/*
 * Hands Gson a new empty TreeMap on every construct call, so maps it fills keep their keys in
 * natural order.
 */
package sorted;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeMap;

/**
 * Constructs the sorted maps that Gson fills.
 */
public final class SortedMapFactory implements ObjectConstructor {
    public final Object owner;

    public SortedMapFactory(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new TreeMap();
    }
}
