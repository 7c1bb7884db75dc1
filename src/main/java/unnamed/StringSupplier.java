/*
 * Zero-argument function returning its stored string; every type value, including unlisted ones,
 * returns that same string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StringSupplier extends LambdaBase implements Function0 {
    public final int type;
    public final String value;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                return this.value;
            }
            case 1: {
                return this.value;
            }
            case 2: {
                return this.value;
            }
            case 3: {
                return this.value;
            }
            case 4: {
                return this.value;
            }
            case 5: {
                return this.value;
            }
            default: {
                return this.value;
            }
        }
    }

    /**
     * The string comes first in the arguments though type is the first field; arity 0 is passed to
     * LambdaBase.
     */
    public StringSupplier(String string, int type) {
        super(0);
        this.type = type;
        this.value = string;
    }
}
