/*
 * Copies value and name out of a PaymentsWalletOptions, casting them to StoreProduct and String; a
 * mismatched type throws ClassCastException.
 */
package unnamed;

public final class ResultPair {

    public ResultPair(PaymentsWalletOptions options) {
        this.value = (StoreProduct) options.value;
        this.name = (String) options.name;
    }

    public final StoreProduct value;
    public final String name;
}
