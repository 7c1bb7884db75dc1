/*
 * Supplies a static long built by bH2.f from two Integer.MIN_VALUE values, and a factory that
 * chains a SizeAnimationModifierElement onto ZO0.q(R71.d).
 */
package androidx.compose.animation;

import unnamed.M70;
import unnamed.R71;
import unnamed.U71;
import unnamed.ZO0;
import unnamed.bH2;
import unnamed.v62;

public abstract class a {
    public static final long a;

    static {
        a = bH2.f(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public static U71 a() {
        R71 defaultInstance = R71.d;
        // The spec comes from M70.T with 400.0f, null and 5, and is passed to the element with a
        // null second argument.
        v62 animationSpec = M70.T(400.0f, null, 5);
        return ZO0.q(defaultInstance).r(new SizeAnimationModifierElement(animationSpec, null));
    }
}
