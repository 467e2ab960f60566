/*
 * Robolectric checks for chip group helpers: single and multiple selection in
 * ChipSelectionManager, the ChipGroupSavedState parcel round trip, and when TextScaleTransition
 * builds an animator.
 */
package app.chip;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.os.Parcel;
import android.view.View;
import android.widget.*;
import androidx.customview.view.AbsSavedState;
import androidx.transition.TransitionValues;
import com.google.android.material.chip.Chip;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ChipPartsTest {
    final android.content.Context ctx = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents);

    Chip chip(int id) {
        var c = new Chip(ctx);
        c.setId(id);
        c.setCheckable(true);
        return c;
    }

    @Test
    public void selectionKeepsLastAndOrdersIds() {
        var m = new ChipSelectionManager();
        m.singleSelection = true;
        Chip a = chip(1), b = chip(2);
        m.chipsById.put(1, a);
        // checkChip returns true when it checks a chip and false when the chip was already
        // checked; in single selection, checking b unchecks a, found through chipsById.
        assertTrue(m.checkChip(a));
        assertFalse(m.checkChip(a));
        assertTrue(m.checkChip(b));
        assertFalse(a.isChecked());
        assertEquals(2, m.getCheckedId());
        b.setChecked(false);
        // With the second argument true, the last checked chip is checked again and false comes
        // back; with false it is unchecked once, and the checked id becomes -1.
        assertFalse(m.uncheckChip(b, true));
        assertTrue(b.isChecked());
        assertTrue(m.uncheckChip(b, false));
        assertFalse(b.isChecked() || m.uncheckChip(b, false));
        assertEquals(-1, m.getCheckedId());
        m.singleSelection = false;
        m.checkChip(b);
        m.checkChip(a);
        // Without single selection getCheckedId gives -1 even with chips checked.
        assertEquals(-1, m.getCheckedId());
        var group = new LinearLayout(ctx);
        var plain = new View(ctx);
        plain.setId(3);
        m.checkedIds.add(3);
        group.addView(b);
        group.addView(plain);
        group.addView(a);
        // Ids come back in child order, b then a, leaving out the plain View though 3 is in
        // checkedIds.
        assertEquals(Arrays.asList(2, 1), m.getCheckedChildIds(group));
    }

    @Test
    public void savedStateRoundTrip() {
        var s = new ChipGroupSavedState(AbsSavedState.EMPTY_STATE);
        s.singleSelection = true;
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        // The int written after the state must be read next, so reading consumes exactly what
        // writing produced.
        p.writeInt(77);
        p.setDataPosition(0);
        assertTrue(ChipGroupSavedState.CREATOR.createFromParcel(p).singleSelection);
        assertEquals(77, p.readInt());
    }

    TransitionValues end(View v, float scale) {
        v.setScaleX(scale);
        var t = new TransitionValues(v);
        new TextScaleTransition().captureEndValues(t);
        return t;
    }

    @Test
    public void textScaleAnimatesOnlyBetweenDifferentScales() {
        var t = new TextScaleTransition();
        TextView v1 = new TextView(ctx), v2 = new TextView(ctx);
        TransitionValues start = end(v1, 3f);
        // No animator for equal scales, nor when start values were never captured.
        assertNull(t.createAnimator(null, start, end(v2, 3f)));
        assertNull(t.createAnimator(null, new TransitionValues(v1), end(v2, 1f)));
        assertNull(t.createAnimator(null, new TransitionValues(new View(ctx)), end(v2, 2f)));
        var anim = (ValueAnimator) t.createAnimator(null, start, end(v2, 2f));
        // At the end the end view's scaleY is 2, though only scaleX was set, and the start view
        // stays at 1.
        anim.setCurrentPlayTime(anim.getDuration());
        assertEquals(2f, v2.getScaleY(), 0f);
        assertEquals(1f, v1.getScaleY(), 0f);
    }
}
