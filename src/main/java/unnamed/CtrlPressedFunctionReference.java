/*
 * Singleton function reference to isCtrlPressed on ContinuationState, which takes a KeyEvent and
 * returns a boolean. It is built with EmptyReceiver, so it is bound to no receiver object.
 */
package unnamed;

public final class CtrlPressedFunctionReference extends FunctionReferenceBase {
    public static final CtrlPressedFunctionReference INSTANCE;
    static {
        INSTANCE = new CtrlPressedFunctionReference(EmptyReceiver.INSTANCE, ContinuationState.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    public CtrlPressedFunctionReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
