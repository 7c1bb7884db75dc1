/*
 * Stateless HandlerKind singleton exposed through its INSTANCE field.
 */
package unnamed;

public final class EmptyHandler2 implements HandlerKind {
    public static final EmptyHandler2 INSTANCE = new EmptyHandler2();
}
