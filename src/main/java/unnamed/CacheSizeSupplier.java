/*
 * Supplies the current base size plus 65536 each time it is invoked; for example, a base of 8192
 * yields 73728.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CacheSizeSupplier extends LambdaBase implements Function0 {
    public static final CacheSizeSupplier instance = new CacheSizeSupplier(0);

    public CacheSizeSupplier(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BufferSizes.current.baseSize() + 65536;
    }
}
