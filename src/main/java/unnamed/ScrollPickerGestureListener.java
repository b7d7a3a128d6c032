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
      if (picker.h) {
         ViewParent parent;
         if ((parent = picker.getParent()) != null) {
            parent.requestDisallowInterceptTouchEvent(true);
         }
      }

      // Captured before picker.c() runs, so the tap ending this gesture sees the state as it was
      // at touch-down.
      boolean scrolling;
      if (picker.w || picker.x || picker.H) {
         scrolling = true;
      } else {
         scrolling = false;
      }

      this.wasScrolling = scrolling;
      picker.c();
      picker.r = event.getY();
      picker.s = event.getX();
      return true;
   }

   @Override
   public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      ScrollPickerView picker = this.view;
      if (picker.f) {
         picker.c();
         if (picker.D) {
            ScrollPickerView.a(picker, picker.t, velocityX);
         } else {
            ScrollPickerView.a(picker, picker.t, velocityY);
         }
      }

      return true;
   }

   @Override
   public boolean onSingleTapUp(MotionEvent event) {
      float position = event.getY();
      ScrollPickerView picker = this.view;
      picker.r = position;
      picker.s = event.getX();
      if (picker.D) {
         picker.q = picker.p;
         position = picker.s;
      } else {
         picker.q = picker.o;
         position = picker.r;
      }

      // A tap within [q, q + m] performs a click; before that range b gets +m, after it -m. With q
      // = 100 and m = 50: 120 clicks, 90 calls b(50), 160 calls b(-50). Without C, or when the
      // gesture began while scrolling, f runs instead.
      if (picker.C && !this.wasScrolling) {
         int selectedStart = picker.q;
         if (position >= (float) selectedStart && position <= (float) (selectedStart + picker.m)) {
            picker.performClick();
         } else if (position < (float) selectedStart) {
            int distance = picker.m;
            picker.b(distance);
         } else {
            int distance = -picker.m;
            picker.b(distance);
         }
      } else {
         picker.f();
      }

      return true;
   }
}
