/*
 * Supplies ids drawn from a PlaybackController's shared atomic counter, and zero is never handed
 * out. Both kinds run the same steps, so kind does not change the result. The owner must be a
 * PlaybackController, since the counter is read through that cast.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

public final class NextNonZeroId extends LambdaBase implements Function0 {
    public final int kind;
    public final PlaybackOwner owner;

    public NextNonZeroId(PlaybackOwner playbackOwner, int i) {
        super(0);
        this.kind = i;
        this.owner = playbackOwner;
    }

    // Returns the next id from the counter, skipping zero.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AtomicLong atomicLong = ((PlaybackController) this.owner).nextId;
                // getAndIncrement returns the old value and bumps the counter atomically, so
                // concurrent calls get different ids. With the counter at 0, the first call
                // consumes 0, loops once and returns 1.
                long andIncrement = atomicLong.getAndIncrement();
                while (andIncrement == 0) {
                    andIncrement = atomicLong.getAndIncrement();
                }
                return Long.valueOf(andIncrement);
            default:
                AtomicLong atomicLong2 = ((PlaybackController) this.owner).nextId;
                long andIncrement2 = atomicLong2.getAndIncrement();
                while (andIncrement2 == 0) {
                    andIncrement2 = atomicLong2.getAndIncrement();
                }
                return Long.valueOf(andIncrement2);
        }
    }
}
