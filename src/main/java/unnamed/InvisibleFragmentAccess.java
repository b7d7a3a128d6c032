/*
 * Reflection bridge into InvisibleFragment: field reads a private field and call invokes a private
 * method. Both look the member up by name on InvisibleFragment itself, so inherited members are
 * not found. Every reflective failure surfaces as IllegalStateException wrapping the cause, and
 * the four named helpers are fixed uses of these two.
 */
package unnamed;

import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.InvisibleFragment;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

/**
 * Reaches the members PermissionX keeps private in InvisibleFragment (its task, its builder, the
 * GC check, postForResult and the per-launcher result handlers).
 */
public final class InvisibleFragmentAccess {
    private InvisibleFragmentAccess() {
    }

    /** The fragment's lateinit task, or null before a request set it. */
    public static ChainTask task(InvisibleFragment fragment) {
        return (ChainTask) field(fragment, "task");
    }

    /** The fragment's lateinit PermissionBuilder, or null before a request set it. */
    public static PermissionBuilder pb(InvisibleFragment fragment) {
        return (PermissionBuilder) field(fragment, "pb");
    }

    /** False (and the pending result dropped) when the fragment lost its builder or task. */
    public static boolean checkForGC(InvisibleFragment fragment) {
        return (Boolean) call(fragment, "checkForGC", new Class[0]);
    }

    /** Runs action on the fragment's handler once the result launcher has returned. */
    public static void postForResult(InvisibleFragment fragment, Function0 action) {
        // The parameter list given must match the declaration exactly, here a single Function0.
        call(fragment, "postForResult", new Class[]{Function0.class}, action);
    }

    /** Calls one of the fragment's private onRequest...Result handlers. */
    public static Object call(InvisibleFragment fragment, String name, Class[] types, Object... args) {
        try {
            // Lookup uses the name and the exact parameter classes; a mismatch is
            // NoSuchMethodException, wrapped below.
            Method method = InvisibleFragment.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            // An exception thrown by the target arrives as InvocationTargetException, also a
            // ReflectiveOperationException, so it is wrapped too.
            return method.invoke(fragment, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(InvisibleFragment fragment, String name) {
        try {
            Field field = InvisibleFragment.class.getDeclaredField(name);
            // setAccessible is repeated on every call because each lookup returns a fresh Field.
            field.setAccessible(true);
            return field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
