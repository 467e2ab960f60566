/*
 * Layout parameters for a CoordinatorLayout child: gravity, anchor, keyline and inset-edge
 * settings, plus per-child state written during layout and nested scrolling. The XML constructor
 * reads seven attributes. When a behavior class name is given, it expands that name and finds the
 * class's (Context, AttributeSet) constructor through the cache in
 * CoordinatorBehavior.sConstructors. It then builds the behavior and calls its
 * onAttachedToLayoutParams. The copy constructors pass the source to the superclass, and this
 * class's own fields keep their declared defaults.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.attrs.AttrIds;

import com.example.myapplication.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorBehavior behavior;
    public boolean behaviorResolved = false;
    public int gravity = 0;
    public int anchorGravity = 0;
    /**
     * -1 marks an unset keyline or anchor, and the XML constructor falls back to the same -1 when
     * the attribute is absent.
     */
    public int keyline = -1;
    public int anchorId = -1;
    public View anchorDirectChild;
    public View anchorView;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public int insetOffsetX;
    public int insetOffsetY;
    public final Rect insetRect = new Rect();
    public boolean didBlockInteraction;
    public boolean acceptedNestedScrollTouch;
    public boolean acceptedNestedScrollNonTouch;

    public CoordinatorLayoutParams() {
        super(-2, -2);
    }

    public CoordinatorLayoutParams(Context resource, AttributeSet attrs) {
        super(resource, attrs);
        // Each value is read back by its position in this array: 0 gravity, 1 anchor, 2
        // anchorGravity, 3 behavior, 4 dodgeInsetEdges, 5 insetEdge, 6 keyline. The reads below
        // must keep these indexes if the array changes.
        TypedArray att = resource.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline});
        this.gravity = att.getInteger(0, 0);
        this.anchorId = att.getResourceId(1, -1);
        this.anchorGravity = att.getInteger(2, 0);
        this.keyline = att.getInteger(6, -1);
        this.insetEdge = att.getInt(5, 0);
        this.dodgeInsetEdges = att.getInt(4, 0);
        // Set whenever the attribute is present, even when its value is empty and behavior stays
        // null.
        this.behaviorResolved = att.hasValue(3);
        if (this.behaviorResolved) {
            String name = att.getString(3);
            String widgetPackage = CoordinatorLayout.class.getPackage().getName();
            if (TextUtils.isEmpty(name)) {
                behavior = null;
            } else {
                // Resolve relative and bare class names of the behavior
                if (name.startsWith(".")) {
                    // Example: with package app.demo, ".MyBehavior" becomes "app.demo.MyBehavior".
                    // A bare name gets the CoordinatorLayout package in front, and a name with a
                    // dot elsewhere is used as written.
                    name = resource.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    String package_ = CoordinatorLayout.class.getPackage().getName();
                    if (!TextUtils.isEmpty(package_)) {
                        name = package_ + '.' + name;
                    }
                }
                try {
                    Map<String, Constructor<CoordinatorBehavior>> constructors =
                            (Map<String, Constructor<CoordinatorBehavior>>) CoordinatorBehavior.sConstructors.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        CoordinatorBehavior.sConstructors.set(constructors);
                    }
                    // A cache hit skips Class.forName and the constructor lookup, so each name is
                    // resolved by reflection once per cache, and later inflations only call
                    // newInstance.
                    Constructor<CoordinatorBehavior> c = constructors.get(name);
                    if (c == null) {
                        final Class<CoordinatorBehavior> clazz =
                                (Class<CoordinatorBehavior>) Class.forName(name, false, resource.getClassLoader());
                        c = clazz.getConstructor(CoordinatorBehavior.CONSTRUCTOR_PARAMS);
                        c.setAccessible(true);
                        constructors.put(name, c);
                    }
                    behavior = c.newInstance(resource, attrs);
                } catch (Exception e) {
                    // A missing class, a missing (Context, AttributeSet) constructor and an
                    // exception thrown by that constructor all surface here, wrapped with the
                    // expanded class name.
                    throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
                }
            }
        }
        // Freed only after every read; the behavior constructor was given attrs, not att, so
        // nothing needs att past this point.
        att.recycle();
        if (behavior != null) {
            // Called last, after all fields above are filled, so the behavior sees complete
            // parameters.
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    /**
     * Type 0 reads the touch flag and 1 the non-touch flag; any other type reports false.
     */
    public final boolean isNestedScrollAccepted(int type) {
        switch(type) {
            case 0:
                return this.acceptedNestedScrollTouch;
            case 1:
                return this.acceptedNestedScrollNonTouch;
            default:
                return false;
        }
    }
}
