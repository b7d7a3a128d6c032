/*
 * Static holder for the active SharedPreferences file and its editor, plus helpers that have
 * nothing to do with preferences: render-property keys, hiding the soft keyboard and a coroutine
 * frame search. useBizPrefs is the only switch here, and it reopens the file only when the stored
 * name differs. Repeated calls therefore reuse the same SharedPreferences and editor. Callers must
 * switch at least once before reading either field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welbevel.cangjingge.BaseApplication;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.DispatchedCoroutine;

/**
 * The app's shared-preferences switcher: callers point it at a file (PREF_COMMON or PREF_BIZ) by
 * name, then read sharedPreferences or write through editor.
 */
public final class AppPrefs {
    // Empty until the first switch, so the first caller always opens its file.
    public static String prefsName = "";
    /**
     * Null until a switch has run; reading or editing before that throws NullPointerException.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    // Render properties of the markdown node being drawn (as markwon's CoreProps), set by
    // NodeRenderer for the span providers.
    public static final RenderProp BULLET_LEVEL = new RenderProp("bullet-list-item-level");
    public static final RenderProp HEADING_LEVEL = new RenderProp("heading-level");
    public static final RenderProp IN_TIGHT_LIST = new RenderProp("paragraph-is-in-tight-list");
    public static final RenderProp LINK_DESTINATION = new RenderProp("link-destination");
    public static final RenderProp LIST_ITEM_TYPE = new RenderProp("list-item-type");
    public static final RenderProp ORDERED_NUMBER = new RenderProp("ordered-list-item-number");

    private AppPrefs() {
    }

    public static BaseApplication application() {
        return BaseApplication.instance;
    }

    // Switch the shared preferences over to the business file if another one is active
    public static void useBizPrefs() {
        if (!prefsName.equals("PREF_BIZ")) {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = application().getSharedPreferences("PREF_BIZ", 0);
            sharedPreferences = prefs;
            editor = prefs.edit();
            // The name is set last, after both fields are assigned, so once the call returns the
            // name always matches the file they point at.
            prefsName = "PREF_BIZ";
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and in that case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * For a continuation resumed in a context marked by EmptyContext.instance: the nearest
     * ThreadLocalDispatchedContinuation among its caller frames, with context and oldValue saved in
     * it so that it restores them when it resumes. Null when the context has no marker, when no
     * such frame exists, or when a DispatchedCoroutine comes first.
     */
    public static ThreadLocalDispatchedContinuation updateUndispatchedCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof CoroutineStackFrame) || context.get(EmptyContext.instance) == null) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        // The first check is on the continuation itself, and later steps check its callers. For
        // example, with the chain A then B (a ThreadLocalDispatchedContinuation), the result is B.
        // With A, then a DispatchedCoroutine, then B, the result is null.
        while (!(frame instanceof DispatchedCoroutine)) {
            frame = frame.getCallerFrame();
            if (frame == null) {
                return null;
            }
            if (frame instanceof ThreadLocalDispatchedContinuation) {
                ThreadLocalDispatchedContinuation completion = (ThreadLocalDispatchedContinuation) frame;
                completion.saveThreadLocal(context, oldValue);
                return completion;
            }
        }
        return null;
    }
}
