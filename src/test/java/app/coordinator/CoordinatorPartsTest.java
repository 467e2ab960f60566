/*
 * Robolectric checks for coordinator helpers: how CoordinatorLayoutParams reads attributes and
 * resolves behavior class names, the CoordinatorSavedState parcel round trip, how the hierarchy
 * and pre-draw listeners reach the layout and child behaviors, and the order each ViewComparator
 * mode gives.
 */
package app.coordinator;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.util.*;
import android.view.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.*;
import app.pager.*;
import com.example.myapplication.R;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CoordinatorPartsTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<String> log = new ArrayList<>();

    /**
     * Built through its (Context, AttributeSet) constructor when params inflate a behavior by
     * name; records the params it is attached to.
     */
    public static class Beh extends CoordinatorBehavior {
        Object lp;
        public Beh(Context c, AttributeSet a) { }
        public void onAttachedToLayoutParams(CoordinatorLayoutParams p) { lp = p; }
    }

    /**
     * Builds params with keyline 3 and the given behavior name; if inflating the behavior fails,
     * returns the class name it tried, cut from the message.
     */
    Object params(String behavior) {
        try {
            return new CoordinatorLayoutParams(ctx, Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_width, "1px")
                    .addAttribute(android.R.attr.layout_height, "2px").addAttribute(R.attr.layout_keyline, "3")
                    .addAttribute(R.attr.layout_behavior, behavior).build());
        } catch (RuntimeException e) {
            return e.getMessage().replace("Could not inflate Behavior subclass ", "");
        }
    }

    @Test
    public void paramsResolveBehaviorNames() {
        CoordinatorLayoutParams lp = (CoordinatorLayoutParams) params(Beh.class.getName());
        assertSame(lp, ((Beh) lp.behavior).lp);
        // An unset anchor reads -1, and an empty behavior name leaves no behavior.
        assertEquals("3 -1 null", lp.keyline + " " + lp.anchorId + " " + ((CoordinatorLayoutParams) params("")).behavior);
        // A bare name gets the androidx.coordinatorlayout.widget package, a leading dot gets the
        // app package, and a dotted name is used as is.
        assertEquals("[androidx.coordinatorlayout.widget.M, com.example.myapplication.M, a.M]",
                Arrays.asList(params("M"), params(".M"), params("a.M")).toString());
        lp = new CoordinatorLayoutParams();
        lp.setMargins(1, 2, 3, 4);
        lp.acceptedNestedScrollNonTouch = true;
        // Code-built params wrap content with keyline -1, and the non-touch flag answers only type
        // 1, not 0 or 2.
        assertEquals("-2 -1 false true false", lp.width + " " + lp.keyline + " " + lp.isNestedScrollAccepted(0) + " "
                + lp.isNestedScrollAccepted(1) + " " + lp.isNestedScrollAccepted(2));
        lp.keyline = 5;
        var copy = new CoordinatorLayoutParams(lp);
        // The copy keeps rightMargin 3 but its keyline reads -1 though 5 was set; the other copies
        // keep topMargin 2 and height 8.
        assertEquals("3 -1 2 8", copy.rightMargin + " " + copy.keyline + " " + new CoordinatorLayoutParams((ViewGroup.MarginLayoutParams) lp)
                .topMargin + " " + new CoordinatorLayoutParams(new ViewGroup.LayoutParams(7, 8)).height);
    }

    CoordinatorSavedState roundTrip(CoordinatorSavedState s) {
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        p.setDataPosition(0);
        return CoordinatorSavedState.CREATOR.createFromParcel(p);
    }

    @Test
    public void savedStateRoundTrip() {
        var s = new CoordinatorSavedState(new Rect(1, 2, 3, 4));
        s.childStates = new SparseArray();
        s.childStates.put(9, new Rect(5, 6, 7, 8));
        var r = roundTrip(s);
        assertEquals(new Rect(1, 2, 3, 4), r.getSuperState());
        assertEquals(new Rect(5, 6, 7, 8), r.childStates.get(9));
        s.childStates = null;
        // Null childStates come back as an empty SparseArray.
        assertEquals(0, roundTrip(s).childStates.size());
    }

    @Test
    public void listenersReachLayoutAndBehaviors() {
        var layout = new CoordinatorLayout(ctx);
        var a = new View(ctx);
        layout.addView(a, 50, 50);
        var lpb = new CoordinatorLayout.LayoutParams(9, 9);
        lpb.setBehavior(new CoordinatorLayout.Behavior<View>() {
            public boolean layoutDependsOn(CoordinatorLayout p, View c, View d) { return d == a; }
            public boolean onDependentViewChanged(CoordinatorLayout p, View c, View d) { return log.add("changed"); }
            public void onDependentViewRemoved(CoordinatorLayout p, View c, View d) { log.add("removed"); }
        });
        layout.addView(new View(ctx), lpb);
        layout.measure(0, 0);
        layout.layout(0, 0, 99, 99);
        var h = new CoordinatorHierarchyListener(layout);
        h.onChildViewAdded(layout, a);
        // Before an outer listener is set, the add and two pre-draw passes together log a single
        // changed entry.
        assertTrue(new CoordinatorPreDrawListener(layout).onPreDraw());
        new CoordinatorPreDrawListener(layout).onPreDraw();
        layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View p, View c) { log.add("added " + (c == a)); }
            public void onChildViewRemoved(View p, View c) { log.add("gone " + (c == a)); }
        });
        // Once the layout has its own hierarchy listener, adds are forwarded to it, and a removal
        // reaches the dependent behavior before being forwarded.
        h.onChildViewAdded(layout, a);
        h.onChildViewRemoved(layout, a);
        assertEquals("[changed, added true, removed, gone true]", log.toString());
    }

    View view(float z, int top, boolean decor, int position) {
        var v = new View(ctx);
        v.setZ(z);
        v.setTop(top);
        var lp = new PagerLayoutParams();
        lp.isDecor = decor;
        lp.position = position;
        v.setLayoutParams(lp);
        return v;
    }

    /**
     * distanceToItem is 1 - velocity, so velocities 9, 0 and 2 give -8, 1 and -1.
     */
    PrefetchTask task(boolean view, boolean now, int velocity) {
        var t = new PrefetchTask();
        t.view = view ? new RecyclerView(ctx) : null;
        t.immediate = now;
        t.viewVelocity = velocity;
        t.distanceToItem = 1 - velocity;
        return t;
    }

    @Test
    public void comparatorOrdersEachType() {
        View hi = view(4, 10, true, 5), lo = view(2, 3, false, 9), lo2 = view(2, 0, false, 1);
        var bytes = new ViewComparator(1);
        var tasks = new ViewComparator(2);
        var p1 = new PageInfo();
        p1.position = 4;
        // Expected: mode 0 puts hi (z 4) before lo (z 2) and ranks lo and lo2 equal despite
        // different tops and positions; mode 4 gives 1 for hi against lo and 9 - 1 = 8 from
        // positions; mode 7 subtracts tops, 10 - 3; mode 1 ranks the longer array after and gives
        // the signed difference -128 - 1 = -129; mode 5 treats {9} and {1} as equal; mode 2 puts a
        // viewless task after, an immediate one first, and gives -7 for velocities 9 and 2; mode 3
        // gives 4 - 0; mode 9 gives -1 for a against b.
        assertArrayEquals(new int[] {-1, 1, 0, 1, 8, 7, 1, -129, 0, 1, -1, -7, 4, -1}, new int[] {new ViewComparator(0).compare(hi, lo),
            new ViewComparator(0).compare(lo, hi), new ViewComparator(0).compare(lo, lo2), new ViewComparator(4).compare(hi, lo),
            new ViewComparator(4).compare(lo, lo2), new ViewComparator(7).compare(hi, lo), bytes.compare(new byte[2], new byte[1]),
            bytes.compare(new byte[] {-128}, new byte[] {1}), new ViewComparator(5).compare(new byte[] {9}, new byte[] {1}),
            tasks.compare(task(false, true, 9), task(true, false, 0)), tasks.compare(task(true, true, 0), task(true, false, 9)),
            tasks.compare(task(true, false, 9), task(true, false, 2)), new ViewComparator(3).compare(p1, new PageInfo()),
            new ViewComparator(9).compare("a", "b")});
    }
}
