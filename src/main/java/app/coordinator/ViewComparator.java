/*
 * A Comparator whose rule is chosen once, by the type given at construction. compare casts both
 * arguments to the kind that type expects, sending views to compareViews and byte arrays to
 * compareBytes. Arguments of another kind fail with ClassCastException.
 */
package app.coordinator;

import android.view.View;

import androidx.recyclerview.widget.PrefetchTask;

import app.pager.PageInfo;
import app.pager.PagerLayoutParams;
import androidx.core.view.ViewCompat;

import java.util.Comparator;

/**
 * The type field picks what is compared: 0, 4 and 7 compare views, 1 and 5 byte arrays, 2
 * PrefetchTask, 3 PageInfo, and any other type uses natural ordering.
 */
public final class ViewComparator implements Comparator {
    public final int type;

    public ViewComparator(int type) {
        this.type = type;
    }
    /**
     * Called from compare for types 0, 4 and 7; any other type reaching it directly falls to the
     * top-edge rule.
     */
    public final int compareViews(View a, View b) {
        switch (this.type) {
            case 0:
                // Higher elevation sorts first
                final float az = ViewCompat.getZ(a);
                final float bz = ViewCompat.getZ(b);
                // Example: z 4 against 2 gives -1, so a comes first; equal z gives 0.
                int i = az > bz ? -1 : 0;
                return az < bz ? 1 : i;
            case 4:
                final PagerLayoutParams lpa = (PagerLayoutParams) a.getLayoutParams();
                final PagerLayoutParams lpb = (PagerLayoutParams) b.getLayoutParams();
                final boolean azv = lpa.isDecor;
                // Type 4 puts non-decor views before decor views, then orders by position
                // ascending; positions 3 and 1 give 2, so b comes first.
                if (azv != lpb.isDecor) {
                    return azv ? 1 : -1;
                }
                return lpa.position - lpb.position;
            case 7:
            default:
                // Type 7, and any type not handled above, orders by top edge, so the higher view
                // comes first.
                return a.getTop() - b.getTop();
        }
    }

    public final int compareBytes(byte[] s1, byte[] s2) {
	switch (this.type) {
		case 1:
		    // Type 1 puts shorter arrays first. Equal lengths compare byte by byte as signed
		    // values, so a byte of -1 sorts before 1.
		    if (s1.length != s2.length) {
		        return s1.length - s2.length;
		    }
		    for (int i = 0; i < s1.length; ++i) {
		        if (s1[i] != s2[i]) {
		            return s1[i] - s2[i];
		        }
		    }
		    return 0;

		case 5:
		default:
		    // Type 5 and other types compare length only, so any two arrays of the same length
		    // count as equal.
		    return s1.length - s2.length;
        }
    }

    @Override
    public final int compare(Object p1, Object p2) {
	switch (this.type) {
	    case 0:
	    case 4:
	    case 7:
	        return compareViews((View) p1, (View) p2);
	    case 1:
	    case 5:
		return compareBytes((byte[]) p1, (byte[]) p2);
	    case 2:
		final PrefetchTask task1 = (PrefetchTask) p1;
                final PrefetchTask task2 = (PrefetchTask) p2;
                // For PrefetchTask: null view sorts last, then immediate comes first, then viewVelocity
                // descending, then distanceToItem ascending.
                if ((task1.view == null) != (task2.view == null)) {
                    return task1.view == null ? 1 : -1;
                }
                if (task1.immediate != task2.immediate) {
                    return task1.immediate ? -1 : 1;
                }
                // The operands are reversed so that faster tasks come first: velocities 5 and 9
                // give 4, putting task2 ahead.
                int result = task2.viewVelocity - task1.viewVelocity;
                if (result != 0) {
                    return result;
                }
                result = task1.distanceToItem - task2.distanceToItem;
                if (result != 0) {
                    return result;
                }
                return 0;
            case 3:
                // Type 3 orders pages by position ascending.
                return ((PageInfo) p1).position - ((PageInfo) p2).position;
	    default:
		// Every other type needs arguments that implement Comparable.
		return ((Comparable) p1).compareTo(p2);
        }
    }
}
