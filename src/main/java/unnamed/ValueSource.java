/*
 * Observable value that also exposes a ValueProvider through a getter.
 */
package unnamed;

public interface ValueSource extends ObservableValue {
    ValueProvider getValueProvider();
}
