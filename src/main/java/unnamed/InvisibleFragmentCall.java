/*
 * Deferred reflective call: it stores a fragment, a method name, its parameter types and
 * arguments, and on invoke passes them unchanged to InvisibleFragmentAccess.call. Lambda(0)
 * records an arity of zero.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls one of the InvisibleFragment's hidden result methods with the given arguments once posted:
 * the body of PermissionX's small result Runnables below.
 */
public class InvisibleFragmentCall extends Lambda implements Function0 {
    final InvisibleFragment fragment;
    final String method;
    final Class[] types;
    final Object[] args;

    public InvisibleFragmentCall(InvisibleFragment fragment, String method, Class[] types, Object... args) {
        super(0);
        this.fragment = fragment;
        this.method = method;
        this.types = types;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        // The method's return value is dropped, and failures propagate as IllegalStateException.
        InvisibleFragmentAccess.call(this.fragment, this.method, this.types, this.args);
        return Unit.INSTANCE;
    }
}
