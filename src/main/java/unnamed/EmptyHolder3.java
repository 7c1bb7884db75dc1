/*
 * Memberless class; the int constructor ignores its argument and delegates to the no-arg one.
 */
package unnamed;

public class EmptyHolder3 {
    public EmptyHolder3() {
    }

    public EmptyHolder3(int i) {
        this();
    }
}
