/*
 * Animates a TextView's horizontal scale between two scene states. Both capture methods store
 * getScaleX under one key. createAnimator reads the two values, defaults a missing one to 1, and
 * returns a ValueAnimator from start to end only when they differ. Each update is handed to
 * AnimatorUpdateDispatcher along with the end view.
 */
package app.chip;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anim.AnimatorUpdateDispatcher;

import java.util.Map;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TextScaleTransition extends Transition {
    @Override // androidx.transition.Transition
    public final void captureStartValues(TransitionValues snapshot) {
        View view = snapshot.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The key must match the one read in createAnimator, or the stored scale is ignored
            // and 1 is assumed.
            snapshot.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override // androidx.transition.Transition
    public final void captureEndValues(TransitionValues snapshot) {
        View view = snapshot.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            snapshot.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override // androidx.transition.Transition
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues startSnapshot, TransitionValues endSnapshot) {
        // A view missing from either scene gets no animation.
        if (startSnapshot == null || endSnapshot == null) {
            return null;
        }
        View view = startSnapshot.view;
        if ((view instanceof TextView) && (endSnapshot.view instanceof TextView)) {
            // The end scene's view is the one the animator drives.
            TextView textView = (TextView) endSnapshot.view;
            Map startValues = startSnapshot.values;
            Map endValues = endSnapshot.values;
            float endScale = 1.0f;
            // For example, a captured start of 0.8 and an end of 1.0 give an animator running from
            // 0.8 to 1.0; with no start value, the start is taken as 1.0.
            float startScale = startValues.get("android:textscale:scale") != null ? ((Float) startValues.get("android:textscale:scale")).floatValue() : 1.0f;
            if (endValues.get("android:textscale:scale") != null) {
                endScale = ((Float) endValues.get("android:textscale:scale")).floatValue();
            }
            // Equal scales, including both defaulting to 1, return null so no animator runs.
            if (startScale == endScale) {
                return null;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
            animator.addUpdateListener(new AnimatorUpdateDispatcher(1, this, textView));
            return animator;
        }
        return null;
    }
}
