package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import cn.forward.androids.views.ScrollPickerView;

import com.welbevel.cangjingge.base.widget.slackloadingview.SlackLoadingView;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
   public final int mode;
   public final View target;

   public AnimatorUpdateHandler(SlackLoadingView view, int mode) {
      this.mode = mode;
      this.target = view;
   }

   /**
    * The mode argument is ignored; this constructor always selects mode 6, the picker branch.
    */
   public AnimatorUpdateHandler(ScrollPickerView view, int mode) {
      this.mode = 6;
      this.target = view;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (this.mode) {
         case 0:
            ((SlackLoadingView)this.target).angleOffset = (Integer)animator.getAnimatedValue();
            break;
         case 1: {
            SlackLoadingView loadingView = (SlackLoadingView)this.target;
            loadingView.lineOffset = (Float)animator.getAnimatedValue();
            loadingView.invalidate();
            break;
         }
         case 2: {
            SlackLoadingView loadingView = (SlackLoadingView)this.target;
            loadingView.angleOffset = (Integer)animator.getAnimatedValue();
            loadingView.invalidate();
            break;
         }
         case 3:
            ((SlackLoadingView)this.target).angleOffset = (Integer)animator.getAnimatedValue();
            break;
         case 4: {
            SlackLoadingView loadingView = (SlackLoadingView)this.target;
            loadingView.dotOffset = (Float)animator.getAnimatedValue();
            loadingView.invalidate();
            break;
         }
         case 5: {
            SlackLoadingView loadingView = (SlackLoadingView)this.target;
            loadingView.lineOffset = (Float)animator.getAnimatedValue();
            loadingView.invalidate();
            break;
         }
         default: {
            float percent = (float)animator.getCurrentPlayTime() * 1.0F / (float)animator.getDuration();
            ScrollPickerView picker = (ScrollPickerView)this.target;
            int value = (Integer)animator.getAnimatedValue();
            // While running, t grows by the change since the last animated value, e.g. a previous
            // value of 30 and now 45 add 15; D selects whether z or y holds the previous value.
            if (percent < (float)1) {
               if (picker.D) {
                  picker.t = picker.t + (float)value - (float)picker.z;
                  picker.z = value;
               } else {
                  picker.t = picker.t + (float)value - (float)picker.y;
                  picker.y = value;
               }

               picker.d();
               picker.invalidate();
            } else {
               // At the end t snaps to 0 or to ±m depending on whether it passed half a step; m/2
               // is integer division, so m 75 gives 37, and t 40 snaps to 75 while t -30 snaps to
               // 0.
               picker.x = false;
               picker.y = 0;
               picker.z = 0;
               float snapped;
               if (picker.t > 0.0F) {
                  if (picker.t < (float)(picker.m / 2)) {
                     snapped = 0.0F;
                  } else {
                     snapped = (float)picker.m;
                  }

                  picker.t = snapped;
               } else {
                  if (-picker.t < (float)(picker.m / 2)) {
                     snapped = 0.0F;
                  } else {
                     snapped = (float)(-picker.m);
                  }

                  picker.t = snapped;
               }

               // d() runs with the snapped offset before t is reset to 0 and c() is called.
               picker.d();
               picker.t = 0.0F;
               picker.c();
               picker.invalidate();
            }
         }
      }

   }
}
