/*
 * Returns one of two views of a shared lazy value, chosen by a fixed index. Every even index from
 * 0 to 28 returns the value's session. Every odd index up to 27, and any index outside 0 to 28,
 * returns the value's factory, or NullKeyLookup.instance when the value is not an
 * OwnerWithFactory. The lazy value is read again through getValue on each invoke, and nothing is
 * kept here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * As a Function0 it is invoked with no arguments and returns an Object that callers must cast to
 * the session or factory type.
 */
public final class LazyValueGetter extends LambdaBase implements Function0 {
    /**
     * Fixed at construction; only its parity and whether it lies in 0 to 28 affect invoke, so 4
     * and 28 behave alike, as do 7, 29 and -1.
     */
    public final int index;
    /**
     * Must yield a SessionResult; any other value type makes invoke throw ClassCastException.
     */
    public final LazyValue lazy;

    /**
     * The superclass always receives 0, whatever the index.
     */
    public LazyValueGetter(LazyValue lazy, int i) {
        super(0);
        this.index = i;
        this.lazy = lazy;
    }

    /**
     * Each call performs one getValue and one cast; no result is stored between calls, so repeated
     * invokes repeat the lookup.
     */
    @Override
    public final Object invoke() {
        SessionResult res;
        OwnerWithFactory owner;
        int i = this.index;
        // Every case returns, so only an index outside 0 to 28 reaches the code after the switch.
        switch (i) {
            case 0: {
                // Even-index path: casts the current value and asks it for its session, and a null
                // value throws NullPointerException here.
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 1: {
                res = (SessionResult) this.lazy.getValue();
                // Odd-index path: instanceof is false for null, so a null value, or one without a
                // factory, yields NullKeyLookup.instance instead of throwing.
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 2: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 3: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 4: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 5: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 6: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 7: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 8: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 9: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 10: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 11: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 12: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 13: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 14: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 15: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 16: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 17: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 18: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 19: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 20: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 21: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 22: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 23: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 24: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 25: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 26: {
                res = (SessionResult) this.lazy.getValue();
                return res.getSession();
            }
            case 27: {
                res = (SessionResult) this.lazy.getValue();
                owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
                return owner != null ? owner.getFactory() : NullKeyLookup.instance;
            }
            case 28: {
                res = (SessionResult) this.lazy.getValue();
                // Last explicit case; 28 is even, so like 0 it returns the session.
                return res.getSession();
            }
        }
        // Reached for an index such as 29 or -3; it repeats the odd-index factory lookup, so those
        // indices behave like index 1.
        res = (SessionResult) this.lazy.getValue();
        owner = res instanceof OwnerWithFactory ? (OwnerWithFactory) res : null;
        return owner != null ? owner.getFactory() : NullKeyLookup.instance;
    }
}
