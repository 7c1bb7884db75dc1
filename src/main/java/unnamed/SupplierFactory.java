/*
 * A single Function0 class serves thirty zero-argument suppliers, each chosen by the ordinal
 * stored at construction and exposed as a shared constant. invoke switches on the ordinal. Some
 * cases return a fixed shared value (null, true, false, Unit or a singleton), others build a new
 * object on every call, and one always throws. Any ordinal not matched by a case, such as 29 for
 * DEFAULT_FACTORY_29, returns FallbackValue.DEFAULT.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupplierFactory extends kotlin.jvm.internal.Lambda implements Function0 {

    /**
     * Fixed per instance. A value outside 0 to 28, negatives included, reaches the default branch.
     */
    public final int ordinal;

    public SupplierFactory(int arity, int ordinal) {
        // The arity goes to the Kotlin Lambda base, and every constant passes 0 to match invoke
        // taking no arguments.
        super(arity);
        this.ordinal = ordinal;
    }

    public static final SupplierFactory NULL_FACTORY_0 = new SupplierFactory(0, 0);
    public static final SupplierFactory TRUE_FACTORY = new SupplierFactory(0, 1);
    public static final SupplierFactory NODE_FACTORY = new SupplierFactory(0, 2);
    public static final SupplierFactory NULL_FACTORY_3 = new SupplierFactory(0, 3);
    public static final SupplierFactory FACTORY_4 = new SupplierFactory(0, 4);
    public static final SupplierFactory PATH_MEASURE_FACTORY = new SupplierFactory(0, 5);
    public static final SupplierFactory UNIT_FACTORY_6 = new SupplierFactory(0, 6);
    public static final SupplierFactory FACTORY_7 = new SupplierFactory(0, 7);
    public static final SupplierFactory CUSTOMER_SESSION_FACTORY = new SupplierFactory(0, 8);
    public static final SupplierFactory NULL_FACTORY_9 = new SupplierFactory(0, 9);
    public static final SupplierFactory FACTORY_10 = new SupplierFactory(0, 10);
    public static final SupplierFactory UNIT_FACTORY_11 = new SupplierFactory(0, 11);
    public static final SupplierFactory FACTORY_12 = new SupplierFactory(0, 12);
    public static final SupplierFactory FACTORY_13 = new SupplierFactory(0, 13);
    public static final SupplierFactory NULL_FACTORY_14 = new SupplierFactory(0, 14);
    public static final SupplierFactory NULL_FACTORY_15 = new SupplierFactory(0, 15);
    public static final SupplierFactory FALSE_FACTORY = new SupplierFactory(0, 16);
    public static final SupplierFactory LONG_FACTORY = new SupplierFactory(0, 17);
    public static final SupplierFactory NULL_FACTORY_18 = new SupplierFactory(0, 18);
    public static final SupplierFactory NEW_OBJECT_FACTORY = new SupplierFactory(0, 19);
    public static final SupplierFactory UNIT_FACTORY_20 = new SupplierFactory(0, 20);
    public static final SupplierFactory UNIT_FACTORY_21 = new SupplierFactory(0, 21);
    public static final SupplierFactory UNIT_FACTORY_22 = new SupplierFactory(0, 22);
    public static final SupplierFactory UNIT_FACTORY_23 = new SupplierFactory(0, 23);
    public static final SupplierFactory UNIT_FACTORY_24 = new SupplierFactory(0, 24);
    public static final SupplierFactory UNIT_FACTORY_25 = new SupplierFactory(0, 25);
    public static final SupplierFactory FACTORY_26 = new SupplierFactory(0, 26);
    public static final SupplierFactory FACTORY_27 = new SupplierFactory(0, 27);
    public static final SupplierFactory UNIT_VALUE_FACTORY_28 = new SupplierFactory(0, 28);
    public static final SupplierFactory DEFAULT_FACTORY_29 = new SupplierFactory(0, 29);

    @Override
    public final Object invoke() {
        // Cases 2, 4, 5, 13, 17, 19, 26 and 27 allocate on each call, so their results are never
        // shared between callers. The other cases return fixed values.
        switch (ordinal) {
            case 0:
                // Ordinals 0, 3, 9, 14, 15 and 18 all return null, and 6, 11 and 20 to 25 all
                // return Unit.INSTANCE.
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                // A fresh LayoutNode is created on every call, so each caller owns its node.
                return new androidx.compose.ui.node.LayoutNode();
            case 3:
                return null;
            case 4:
                return new DefaultEntry();
            case 5:
                // Wraps a new platform PathMeasure, so each caller gets independent measuring
                // state.
                return new androidx.compose.ui.graphics.AndroidPathMeasure(new PathMeasure());
            case 6:
                return Unit.INSTANCE;
            case 7:
                InstanceFactory factory = new InstanceFactory(1);
                boolean enabled = StripeSettings.enabled;
                return factory.create(null);
            case 8:
                int sessionState = CustomerSessionHolder.state;
                // This ordinal never returns a value: invoking it always throws
                // IllegalStateException with the not-initialized message.
                throw new IllegalStateException("Attempted to get instance of CustomerSession without initialization.".toString());
            case 9:
                return null;
            case 10:
                return Factories.create();
            case 11:
                return Unit.INSTANCE;
            case 12:
                // Returns the shared LIGHT constant rather than a new object.
                return LocalTheme.LIGHT;
            case 13:
                // Each call gets a new empty LinkedHashMap, which keeps insertion order when
                // iterated.
                return new MapStore(new LinkedHashMap<>());
            case 14:
                return null;
            case 15:
                return null;
            case 16:
                return Boolean.FALSE;
            case 17:
                return new PlaybackController(1L);
            case 18:
                return null;
            case 19:
                return new DefaultState();
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                // Creates a new observable Compose int state starting at 1, so each caller tracks
                // its own value.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(1);
            case 27:
                // A new box starting at 0 on every call, so counts are never shared between
                // callers.
                return new IntBox(0);
            case 28:
                return SingletonValue.INSTANCE;
            default:
                // Reached for ordinal 29 and for any other value without a case.
                FallbackValue value = FallbackValue.DEFAULT;
                return value;
        }
    }
}
