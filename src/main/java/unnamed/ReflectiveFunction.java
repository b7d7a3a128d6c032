package unnamed;

public final class ReflectiveFunction extends FunctionReferenceBase implements ReflectiveInvoker {

    public ReflectiveFunction(String targetClassName, String functionName) {
        // Built with no bound receiver and zero flags; LambdaOwnerClass is the owner.
        super(ReceiverKind.NO_RECEIVER, LambdaOwnerClass.class, targetClassName, functionName, 0);
    }

    @Override
    public final void invokeTarget() {
        ((ReflectiveFunction) (ReflectiveInvoker) getReflected()).invokeTarget();
    }

    @Override
    public final ReflectFunction computeReflected() {
        // The getClass result is discarded; this reference is its own reflected form.
        ClassRefs.INSTANCE.getClass();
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
