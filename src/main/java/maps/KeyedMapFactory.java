package maps;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashMap;

/**
 * Constructs the maps with non-string keys that Gson fills.
 */
public final class KeyedMapFactory implements ObjectConstructor {
    public final Object owner;

    public KeyedMapFactory(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new LinkedHashMap();
    }
}
