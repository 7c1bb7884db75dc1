/*
 * Pairs a call target with the argument array passed to it.
 */
package unnamed;

public final class Invocation {

    public final CallTarget request;

    public final Object[] arguments;

    public Invocation(CallTarget request, Object... arguments) {
        this.request = request;
        this.arguments = arguments;
    }
}
