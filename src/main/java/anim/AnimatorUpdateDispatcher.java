package anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Kind 1 (TextScaleTransition): owner is the transition and target the end TextView, which takes
 * each animated value as its scale on both axes.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public AnimatorUpdateDispatcher(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        float scale = ((Float) animator.getAnimatedValue()).floatValue();
        TextView textView = (TextView) this.target;
        textView.setScaleX(scale);
        textView.setScaleY(scale);
    }
}
