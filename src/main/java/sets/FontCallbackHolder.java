package sets;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashSet;

/**
 * Constructs the sets that Gson fills.
 */
public final class FontCallbackHolder implements ObjectConstructor {
    public final Object owner;

    public FontCallbackHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new LinkedHashSet();
    }
}
