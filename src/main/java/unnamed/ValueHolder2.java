/*
 * Stores the given ValueSourceImpl in a final field typed as ValueSource.
 */
package unnamed;

public final class ValueHolder2 {
    public final ValueSource delegate;

    public ValueHolder2(ValueSourceImpl valueSource) {
        this.delegate = valueSource;
    }
}
