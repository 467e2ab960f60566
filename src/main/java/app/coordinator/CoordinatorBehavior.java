package app.coordinator;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Base of the behaviors that CoordinatorLayoutParams creates by class name. A subclass needs a
 * public (Context, AttributeSet) constructor; its constructors are cached per thread by resolved
 * name in sConstructors.
 */
public abstract class CoordinatorBehavior {
    public static final Class<?>[] CONSTRUCTOR_PARAMS = {Context.class, AttributeSet.class};
    public static final ThreadLocal<Map<String, Constructor<CoordinatorBehavior>>> sConstructors = new ThreadLocal<>();

    /**
     * Called once the params that created this behavior are complete. Nothing happens here; a
     * subclass may override it.
     */
    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }
}
