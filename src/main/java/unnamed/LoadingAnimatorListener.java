/*
 * Each instance handles the end of one phase's animator: it advances view.phase, builds the next
 * phase from the view's current angleOffset and lineLength, and attaches a new listener of the
 * same kind so the chain goes on. Every started animator is added to view.animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.welbevel.cangjingge.base.widget.slackloadingview.SlackLoadingView;

/**
 * Loops the loading animation of SlackLoadingView: when one phase ends and the view is still
 * running, phase moves on and the next phase's animators start. After phase 3 the cycle begins
 * again with the view's own startAnimators.
 */
public final class LoadingAnimatorListener extends AnimatorListenerAdapter {
    public final SlackLoadingView view;
    public final int kind;

    public LoadingAnimatorListener(SlackLoadingView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SlackLoadingView view = this.view;
        // reset() sets running to 0, which ends the loop.
        if (view.running != 1) {
            return;
        }
        // phase keeps counting up rather than wrapping, and the switch uses phase % 4. Example:
        // phase 6 becomes 7 here, and 7 % 4 = 3 picks the turn-and-grow step.
        view.phase++;
        int lineLength = view.lineLength;
        Animator next;
        switch (view.phase % 4) {
            case 1: {
                // dots turn half a circle
                ValueAnimator rotate = ValueAnimator.ofInt(view.angleOffset, view.angleOffset + 180);
                rotate.addUpdateListener(new AnimatorUpdateHandler(view, 2));
                next = rotate;
                break;
            }
            case 2: {
                // dots move from the line end to the opposite side
                ValueAnimator move = ValueAnimator.ofFloat(lineLength, -lineLength);
                move.addUpdateListener(new AnimatorUpdateHandler(view, 4));
                next = move;
                break;
            }
            case 3: {
                // lines grow back while turning
                ValueAnimator rotate = ValueAnimator.ofInt(view.angleOffset, view.angleOffset + 180);
                rotate.addUpdateListener(new AnimatorUpdateHandler(view, 3));
                ValueAnimator grow = ValueAnimator.ofFloat(-lineLength, lineLength);
                grow.addUpdateListener(new AnimatorUpdateHandler(view, 5));
                AnimatorSet set = new AnimatorSet();
                set.playTogether(rotate, grow);
                next = set;
                break;
            }
            // Remainder 0 (phase 4, 8, ...) hands the cycle back to startAnimators and returns
            // before the duration and listener steps below.
            default:
                view.startAnimators();
                return;
        }
        // Every phase uses the view's duration and a linear interpolator, so movement runs at
        // constant speed.
        next.setDuration(view.duration);
        next.setInterpolator(new LinearInterpolator());
        // A fresh listener per animator keeps the loop going; kind is passed on unchanged and is
        // never read here.
        next.addListener(new LoadingAnimatorListener(view, kind));
        next.start();
        view.animators.add(next);
    }
}
