/*
 * Static helpers, each forwarding one call to an Android platform API: the background start mode
 * for a pending intent's activity, handwriting delegation on an EditText, and handwriting bounds
 * offsets on a SearchBar.
 */
package unnamed;

import android.app.ActivityOptions;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class ApiHelper {
   public static void setBackgroundStartMode(ActivityOptions options, int mode) {
       options.setPendingIntentBackgroundActivityStartMode(mode);
   }

   public static void enableHandwriting(EditText editText) {
       editText.setIsHandwritingDelegate(true);
   }

   public static void setHandwritingOffsets(SearchBar bar, float offsetX, float offsetY) {
       // Only the left and right bounds are offset; top and bottom stay at 0.
       bar.setHandwritingBoundsOffsets(offsetX, 0.0F, offsetY, 0.0F);
   }
}
