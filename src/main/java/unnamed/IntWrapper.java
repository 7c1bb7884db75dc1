/*
 * Immutable ValueKey holding one int set at construction.
 */
package unnamed;

public final class IntWrapper
implements ValueKey {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
