/*
 * Applies window insets to a Material SearchView through two listener interfaces. The androidx
 * callback sizes the status bar spacer to the top system inset, and the Material callback pads the
 * toolbar by the side insets. Private SearchView fields are read by reflection, so a missing field
 * surfaces as IllegalStateException. Both callbacks return the insets unchanged, leaving them for
 * other views.
 */
package unnamed;

import java.lang.reflect.Field;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return statusBarSpacerInsets(this.searchView, view, windowInsetsCompat);
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        return toolbarInsets(this.searchView, view, windowInsetsCompat, relativePadding);
    }

    // SearchView's status bar spacer follows the top inset; it shows only for a positive inset unless set by the app.
    private static WindowInsetsCompat statusBarSpacerInsets(SearchView searchView, View view, WindowInsetsCompat insets) {
        int top = insets.getSystemWindowInsetTop();
        try {
            Field spacerField = SearchView.class.getDeclaredField("statusBarSpacer");
            Field overrideField = SearchView.class.getDeclaredField("statusBarSpacerEnabledOverride");
            spacerField.setAccessible(true);
            overrideField.setAccessible(true);
            View spacer = (View) spacerField.get(searchView);
            // Requests layout only when the height actually changes, so repeated identical insets
            // cause no extra layout pass.
            if (spacer.getLayoutParams().height != top) {
                spacer.getLayoutParams().height = top;
                spacer.requestLayout();
            }
            // When the override flag is set, the app controls the spacer's visibility and only its
            // height is updated.
            if (!overrideField.getBoolean(searchView)) {
                spacer.setVisibility(top > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return insets;
    }

    // SearchView's toolbar keeps its initial padding plus the left and right system insets.
    private static WindowInsetsCompat toolbarInsets(SearchView searchView, View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        View toolbar = searchView.getToolbar();
        boolean rtl = ViewUtils.isLayoutRtl(toolbar);
        // RelativePadding holds start and end, which swap under right-to-left layout. Example: RTL
        // with start 16 and end 8 gives left 8 and right 16, before the side insets are added.
        int left = rtl ? padding.end : padding.start;
        int right = rtl ? padding.start : padding.end;
        toolbar.setPadding(left + insets.getSystemWindowInsetLeft(), padding.top, right + insets.getSystemWindowInsetRight(), padding.bottom);
        return insets;
    }
}
