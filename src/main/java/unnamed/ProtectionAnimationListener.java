package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.insets.Protection;

/**
 * Forwards each animation frame to Protection: kind 0 sets its inset amount and any other kind its alpha.
 */
public final class ProtectionAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Protection protection;
    public ProtectionAnimationListener(Protection protection,int kind) {
        this.protection = protection;
        this.kind=kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind){
            case 0:
                protection.setInsetAmount((Float) animation.getAnimatedValue());
                break;
            default:
                protection.setAlpha((Float) animation.getAnimatedValue());
                break;
        }
    }
}
