/*
 * Zero-argument lambda whose result depends on kind: 0 yields the owner's alpha value, and any
 * other kind yields the FrameTiming owner itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final FrameTiming owner;

    public LazyValueProvider(FrameTiming frameTiming, int i) {
        super(0);
        this.kind = i;
        this.owner = frameTiming;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.getAlpha();
            default:
                return this.owner;
        }
    }
}
