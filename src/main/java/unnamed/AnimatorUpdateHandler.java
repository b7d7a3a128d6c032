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
            // While running, moveLength grows by the change since the last animated value, e.g. a previous
            // value of 30 and now 45 add 15; horizontal selects whether lastScrollX or lastScrollY holds the previous value.
            if (percent < (float)1) {
               if (picker.horizontal) {
                  picker.moveLength = picker.moveLength + (float)value - (float)picker.lastScrollX;
                  picker.lastScrollX = value;
               } else {
                  picker.moveLength = picker.moveLength + (float)value - (float)picker.lastScrollY;
                  picker.lastScrollY = value;
               }

               picker.updateSelection();
               picker.invalidate();
            } else {
               // At the end moveLength snaps to 0 or to ±itemSize depending on whether it passed half a step; itemSize/2
               // is integer division, so itemSize 75 gives 37, and moveLength 40 snaps to 75 while moveLength -30 snaps to
               // 0.
               picker.movingToCenter = false;
               picker.lastScrollY = 0;
               picker.lastScrollX = 0;
               float snapped;
               if (picker.moveLength > 0.0F) {
                  if (picker.moveLength < (float)(picker.itemSize / 2)) {
                     snapped = 0.0F;
                  } else {
                     snapped = (float)picker.itemSize;
                  }

                  picker.moveLength = snapped;
               } else {
                  if (-picker.moveLength < (float)(picker.itemSize / 2)) {
                     snapped = 0.0F;
                  } else {
                     snapped = (float)(-picker.itemSize);
                  }

                  picker.moveLength = snapped;
               }

               // updateSelection() runs with the snapped offset before moveLength is reset to 0 and cancelScroll() is called.
               picker.updateSelection();
               picker.moveLength = 0.0F;
               picker.cancelScroll();
               picker.invalidate();
            }
         }
      }

   }
}
