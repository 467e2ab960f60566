/*
 * Each construct call returns a new empty ConcurrentSkipListMap for Gson to fill; kind and owner
 * are stored, but construct does not read them.
 */
package concurrent;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Constructs the concurrent navigable maps that Gson fills.
 */
public final class NavigableMapFactory implements ObjectConstructor {
    public final int kind;
    public final Object owner;

    public NavigableMapFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap();
    }
}
