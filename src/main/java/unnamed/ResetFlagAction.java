/*
 * Zero-argument Kotlin function that clears the owner's active flag and returns Unit. Mode 0 falls
 * out of the switch and every other mode takes the default branch, but both paths do the same
 * thing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction extends LambdaBase implements Function0 {
    public final int mode;
    public final FlagOwner owner;

    public ResetFlagAction(int mode, FlagOwner flagOwner) {
        // Arity 0 given to the lambda base matches Function0.
        super(0);
        this.mode = mode;
        this.owner = flagOwner;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            default: {
                FlagOwner flagOwner = this.owner;
                flagOwner.active = false;
                return unit;
            }
            case 0: 
        }
        FlagOwner flagOwner = this.owner;
        flagOwner.active = false;
        return unit;
    }
}
