package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The default saver pair: a value is saved as itself and restored as itself. */
public final class BindingDefaults {
    public static final UrgentInfoBinding DEFAULT = new UrgentInfoBinding(7,
            (Function2<Object, Object, Object>) (saverScope, value) -> value,
            (Function1<Object, Object>) value -> value, false);
}
