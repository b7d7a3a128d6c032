package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;

public final class ReflectiveFunction extends FunctionReferenceImpl implements ReflectiveInvoker {

    public ReflectiveFunction(String targetClassName, String functionName) {
        // Arity 1, built with no bound receiver and zero flags; LambdaOwnerClass is the owner.
        super(1, CallableReference.NO_RECEIVER, LambdaOwnerClass.class, targetClassName, functionName, 0);
    }

    @Override
    public final void invokeTarget() {
        ((ReflectiveFunction) (ReflectiveInvoker) getReflected()).invokeTarget();
    }

    @Override
    public final KCallable computeReflected() {
        // Without kotlin-reflect the factory gives back this reference, its own reflected form.
        Reflection.function(this);
        return this;
    }

    @Override
    public final Object invoke(Object arg) {
        // invoke never yields a value; if invokeTarget returns, a NullPointerException is thrown.
        invokeTarget();
        // the target never returns normally
        throw null;
    }
}
