/*
 * Maps SwitchedEnum ordinals to switch case labels: ordinal 1 to 1, 2 to 2 and 0 to 3, with any
 * other ordinal left at 0.
 */
package unnamed;

public abstract class SwitchedEnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$SwitchedEnum;

    static {
        // Sized by the enum's current constant count, so the array always covers every ordinal.
        int[] ordinals = new int[SwitchedEnum.values().length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SwitchedEnum = ordinals;
    }
}
