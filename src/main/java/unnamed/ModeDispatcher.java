package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.biz.user.UserProfileTabActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * One class for many single-method interfaces. kind matters only in create, getInterpolation and
 * onApplyWindowInsets. The other methods behave the same for every kind.
 */
public final class ModeDispatcher
        implements Resettable, OnApplyWindowInsetsListener, Factory, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, Interpolator {

    public final int kind;

    public ModeDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    /**
     * Each call returns a new empty container. Kinds 2 to 9 pick a specific type, and any other
     * kind, including 0 and 1, gets a new FlaggedCollection(true).
     */
    @Override
    public final Object create() {
        switch (this.kind) {
            case 2: {
                return new LinkedHashMap();
            }

            case 3: {
                // TreeMap and TreeSet order by natural ordering, so their elements must be
                // mutually comparable.
                return new TreeMap();
            }

            case 4: {
                // ConcurrentHashMap and ConcurrentSkipListMap reject null keys and values, unlike
                // the maps above.
                return new ConcurrentHashMap();
            }

            case 5: {
                return new ConcurrentSkipListMap();
            }

            case 6: {
                return new ArrayList();
            }

            case 7: {
                return new LinkedHashSet();
            }

            case 8: {
                return new TreeSet();
            }

            case 9: {
                return new ArrayDeque();
            }

        }
        return new FlaggedCollection(true);
    }

    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    @Override
    public final float getInterpolation(float f) {
        // Kinds 13 to 18 each pick their own curve. Every other kind uses Transition.b.
        switch (this.kind) {
            case 13: {
                return Transition.a(f);
            }

            case 14: {
                return Transition.h(f);
            }

            case 15: {
                return Transition.f(f);
            }

            case 16: {
                return Transition.e(f);
            }

            case 17: {
                return Transition.c(f);
            }

            case 18: {
                return Transition.g(f);
            }

            default: return Transition.b(f);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowinsetscompat) {
        // setPadding replaces the view's existing padding with the chosen bar insets: system bars
        // for kind 1, status bars for kind 20, navigation bars for any other kind. The insets are
        // returned unchanged in every case.
        switch (this.kind) {
            case 1: {
                int defaultValue = BaseActivity.DEFAULT_VALUE;
                Intrinsics.l(view, "v");
                Intrinsics.l(windowinsetscompat, "insets");
                Insets insets = windowinsetscompat.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.k(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowinsetscompat;
            }

            case 20: {
                int defaultValue = UserProfileTabActivity.DEFAULT_VALUE;
                Intrinsics.l(view, "v");
                Intrinsics.l(windowinsetscompat, "insets");
                Insets insets = windowinsetscompat.getInsets(WindowInsetsCompat.Type.statusBars());
                Intrinsics.k(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowinsetscompat;
            }

        }

        int defaultValue = UserProfileTabActivity.DEFAULT_VALUE;
        Intrinsics.l(view, "v");
        Intrinsics.l(windowinsetscompat, "insets");
        Insets insets = windowinsetscompat.getInsets(WindowInsetsCompat.Type.navigationBars());
        Intrinsics.k(insets, "getInsets(...)");
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowinsetscompat;
    }

}
