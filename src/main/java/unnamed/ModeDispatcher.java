/*
 * Implements five unrelated single-method interfaces, so one instance can be passed to Gson,
 * Material shapes, a text field, a constraint transition or window insets handling. The fixed kind
 * chooses what construct, getInterpolation and onApplyWindowInsets do, each with its own range of
 * kinds and its own fallback. The corner-size and length-counting methods ignore kind and behave
 * the same for every instance.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.jvm.internal.Intrinsics;

public final class ModeDispatcher
        implements OnApplyWindowInsetsListener, ObjectConstructor, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, Interpolator {

    /**
     * The ranges differ by method: construct uses 2 to 9, getInterpolation 13 to 18, and
     * onApplyWindowInsets 1 and 20; any other value gets that method's fallback.
     */
    public final int kind;

    public ModeDispatcher(int kind) {
        this.kind = kind;
    }

    public final void reset() {
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        // Absolute corner sizes are wrapped in ClampedCornerSize; any other CornerSize, such as a
        // relative one, is returned unchanged.
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }

    /**
     * Each call returns a new empty container. Kinds 2 to 9 pick a specific type, and any other
     * kind, including 0 and 1, gets a new LinkedTreeMap that allows null values.
     */
    @Override
    public final Object construct() {
        // The sorted containers, TreeMap, ConcurrentSkipListMap and TreeSet, order by natural
        // order, so whatever is added to them later must be mutually Comparable; ConcurrentHashMap
        // and ArrayDeque reject null entries.
        switch (this.kind) {
            case 2: {
                return new LinkedHashMap();
            }

            case 3: {
                return new TreeMap();
            }

            case 4: {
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
        return new LinkedTreeMap(true);
    }

    @Override
    public final int countLength(Editable editable) {
        // A null Editable counts as 0 instead of throwing; otherwise the count is in chars, so a
        // character outside the Basic Multilingual Plane, stored as a surrogate pair, counts as 2.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public final float getInterpolation(float fraction) {
        // Kinds 13 to 18 each pick their own curve: Transition.getInterpolator's ease in-out, ease
        // in, ease out, linear, anticipate and overshoot. Every other kind uses its bounce spline.
        switch (this.kind) {
            case 13: {
                return Transition.getInterpolator(0, null).getInterpolation(fraction);
            }

            case 14: {
                return Transition.getInterpolator(1, null).getInterpolation(fraction);
            }

            case 15: {
                return Transition.getInterpolator(2, null).getInterpolation(fraction);
            }

            case 16: {
                return Transition.getInterpolator(3, null).getInterpolation(fraction);
            }

            case 17: {
                return Transition.getInterpolator(6, null).getInterpolation(fraction);
            }

            case 18: {
                return Transition.getInterpolator(5, null).getInterpolation(fraction);
            }

            default: return Transition.getInterpolator(4, null).getInterpolation(fraction);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Kind 1 pads for all system bars and kind 20 for the status bar only; the fallback below
        // pads for navigation bars only. In every case the insets are returned as they arrived,
        // without being consumed.
        switch (this.kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                // setPadding replaces all four paddings, so padding set in the layout is
                // overwritten, not added to; a top inset of 63 px makes the top padding 63
                // whatever it was before.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }

            case 20: {
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }

        }
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        // Used by every kind other than 1 and 20.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

}
