/*
 * Zero-argument function over a lazily resolved store owner, whose switch lists ids 0 to 28 plus a
 * default. Each call reads pinDelegate's value afresh and casts it to StoreOwner, so a value of
 * any other type throws ClassCastException. Cases come in identical pairs, so the result depends
 * only on whether the id lands on a store case or an extras case.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateValueProvider extends LambdaBase implements Function0 {
    /**
     * Picks the branch; ids above 28 or below 0 take the default extras branch.
     */
    public final int classId;
    /**
     * Source of the owner, read again on every invoke rather than held here.
     */
    public final LazyValue pinDelegate;

    public StateValueProvider(LazyValue lazy, int i) {
        super(0);
        this.classId = i;
        this.pinDelegate = lazy;
    }

    // Even ids return the owner's store, odd ids its default extras.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // A null owner throws NullPointerException here, since getStore is called on it
                // directly.
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 1:
                StoreOwner owner1 = (StoreOwner) this.pinDelegate.getValue();
                // Owners that do not implement ExtrasProvider, including a null value, fall back
                // to NullKeyLookup.instance instead of failing.
                ExtrasProvider provider1 = owner1 instanceof ExtrasProvider ? (ExtrasProvider) owner1 : null;
                return provider1 != null ? provider1.getExtras() : NullKeyLookup.instance;
            case 2:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 3:
                StoreOwner owner2 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider2 = owner2 instanceof ExtrasProvider ? (ExtrasProvider) owner2 : null;
                return provider2 != null ? provider2.getExtras() : NullKeyLookup.instance;
            case 4:
                // Same as case 0; nothing here distinguishes one even id from another.
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 5:
                StoreOwner owner3 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider3 = owner3 instanceof ExtrasProvider ? (ExtrasProvider) owner3 : null;
                return provider3 != null ? provider3.getExtras() : NullKeyLookup.instance;
            case 6:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 7:
                StoreOwner owner4 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider4 = owner4 instanceof ExtrasProvider ? (ExtrasProvider) owner4 : null;
                return provider4 != null ? provider4.getExtras() : NullKeyLookup.instance;
            case 8:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 9:
                StoreOwner owner5 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider5 = owner5 instanceof ExtrasProvider ? (ExtrasProvider) owner5 : null;
                return provider5 != null ? provider5.getExtras() : NullKeyLookup.instance;
            case 10:
                // Same store branch; changing one case alone splits behavior between ids that now
                // act alike.
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 11:
                StoreOwner owner6 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider6 = owner6 instanceof ExtrasProvider ? (ExtrasProvider) owner6 : null;
                return provider6 != null ? provider6.getExtras() : NullKeyLookup.instance;
            case 12:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 13:
                StoreOwner owner7 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider7 = owner7 instanceof ExtrasProvider ? (ExtrasProvider) owner7 : null;
                return provider7 != null ? provider7.getExtras() : NullKeyLookup.instance;
            case 14:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 15:
                StoreOwner owner8 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider8 = owner8 instanceof ExtrasProvider ? (ExtrasProvider) owner8 : null;
                return provider8 != null ? provider8.getExtras() : NullKeyLookup.instance;
            case 16:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 17:
                StoreOwner owner9 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider9 = owner9 instanceof ExtrasProvider ? (ExtrasProvider) owner9 : null;
                return provider9 != null ? provider9.getExtras() : NullKeyLookup.instance;
            case 18:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 19:
                StoreOwner owner10 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider10 = owner10 instanceof ExtrasProvider ? (ExtrasProvider) owner10 : null;
                // Same extras branch and fallback as case 1.
                return provider10 != null ? provider10.getExtras() : NullKeyLookup.instance;
            case 20:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 21:
                StoreOwner owner11 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider11 = owner11 instanceof ExtrasProvider ? (ExtrasProvider) owner11 : null;
                return provider11 != null ? provider11.getExtras() : NullKeyLookup.instance;
            case 22:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 23:
                StoreOwner owner12 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider12 = owner12 instanceof ExtrasProvider ? (ExtrasProvider) owner12 : null;
                return provider12 != null ? provider12.getExtras() : NullKeyLookup.instance;
            case 24:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 25:
                StoreOwner owner13 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider13 = owner13 instanceof ExtrasProvider ? (ExtrasProvider) owner13 : null;
                return provider13 != null ? provider13.getExtras() : NullKeyLookup.instance;
            case 26:
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            case 27:
                StoreOwner owner14 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider14 = owner14 instanceof ExtrasProvider ? (ExtrasProvider) owner14 : null;
                return provider14 != null ? provider14.getExtras() : NullKeyLookup.instance;
            case 28:
                // The highest listed store case; an even id above it does not return the store.
                return ((StoreOwner) this.pinDelegate.getValue()).getStore();
            // Catches 29 and every id outside 0 to 28; for example, id 30 returns the extras, or
            // NullKeyLookup.instance, even though it is even, and id -2 does the same.
            default:
                StoreOwner owner15 = (StoreOwner) this.pinDelegate.getValue();
                ExtrasProvider provider15 = owner15 instanceof ExtrasProvider ? (ExtrasProvider) owner15 : null;
                return provider15 != null ? provider15.getExtras() : NullKeyLookup.instance;
        }
    }
}
