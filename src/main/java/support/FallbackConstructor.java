/*
 * Lets Gson build rawType through UnsafeAllocator, which allocates the object without running any
 * constructor, so every field starts at its default until Gson fills it. A failure is rethrown as
 * a RuntimeException that names the full type and points to registering an InstanceCreator.
 */
package support;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

/**
 * Creates an instance without calling any constructor, for classes that have no no-arg one.
 */
public final class FallbackConstructor implements ObjectConstructor {
    public final Object owner;
    public final Class<?> rawType;
    public final Type type;
    public final UnsafeAllocator allocator = UnsafeAllocator.create();

    public FallbackConstructor(Object owner, Class<?> rawType, Type type) {
        this.owner = owner;
        this.rawType = rawType;
        this.type = type;
    }

    @Override
    public Object construct() {
        try {
            return allocator.newInstance(rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + type + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
