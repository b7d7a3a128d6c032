package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import cn.forward.androids.views.ScrollPickerView;

/**
 * Every callback returns true, consuming the event.
 */
public final class ScrollPickerGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final ScrollPickerView view;
   public boolean wasScrolling = false;

   public ScrollPickerGestureListener(ScrollPickerView view) {
      super();
      this.view = view;
   }

   @Override
   public boolean onDown(MotionEvent event) {
      ScrollPickerView picker = this.view;
      if (picker.disallowInterceptTouch) {
         ViewParent parent;
         if ((parent = picker.getParent()) != null) {
            parent.requestDisallowInterceptTouchEvent(true);
         }
      }

      // Captured before picker.cancelScroll() runs, so the tap ending this gesture sees the state as it was
      // at touch-down.
      boolean scrolling;
      if (picker.flinging || picker.movingToCenter || picker.autoScrolling) {
         scrolling = true;
      } else {
         scrolling = false;
      }

      this.wasScrolling = scrolling;
      picker.cancelScroll();
      picker.lastMoveY = event.getY();
      picker.lastMoveX = event.getX();
      return true;
   }

   @Override
   public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      ScrollPickerView picker = this.view;
      if (picker.inertiaScrollEnabled) {
         picker.cancelScroll();
         if (picker.horizontal) {
            ScrollPickerView.fling(picker, picker.moveLength, velocityX);
         } else {
            ScrollPickerView.fling(picker, picker.moveLength, velocityY);
         }
      }

      return true;
   }

   @Override
   public boolean onSingleTapUp(MotionEvent event) {
      float position = event.getY();
      ScrollPickerView picker = this.view;
      picker.lastMoveY = position;
      picker.lastMoveX = event.getX();
      if (picker.horizontal) {
         picker.centerPoint = picker.centerX;
         position = picker.lastMoveX;
      } else {
         picker.centerPoint = picker.centerY;
         position = picker.lastMoveY;
      }

      // A tap within [centerPoint, centerPoint + itemSize] performs a click; before that range autoScrollBy gets +itemSize, after it -itemSize. With centerPoint
      // = 100 and itemSize = 50: 120 clicks, 90 calls autoScrollBy(50), 160 calls autoScrollBy(-50). Without canTap, or when the
      // gesture began while scrolling, moveToCenter runs instead.
      if (picker.canTap && !this.wasScrolling) {
         int selectedStart = picker.centerPoint;
         if (position >= (float) selectedStart && position <= (float) (selectedStart + picker.itemSize)) {
            picker.performClick();
         } else if (position < (float) selectedStart) {
            int distance = picker.itemSize;
            picker.autoScrollBy(distance);
         } else {
            int distance = -picker.itemSize;
            picker.autoScrollBy(distance);
         }
      } else {
         picker.moveToCenter();
      }

      return true;
   }
}
