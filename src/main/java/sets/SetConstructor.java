/*
 * Gives Gson a new LinkedHashSet for each set, so elements keep the order they were read in;
 * construct never uses owner.
 */
package sets;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashSet;

/**
 * Constructs the sets that Gson fills.
 */
public final class SetConstructor implements ObjectConstructor {
    public final Object owner;

    public SetConstructor(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new LinkedHashSet();
    }
}
