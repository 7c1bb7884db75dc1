/*
 * Switch lookup table indexed by CardType ordinal, where AmericanExpress maps to case 1 and every
 * other constant stays 0.
 */
package unnamed;

public abstract class CardTypeMapping {
    public static final int[] $SwitchMap$unnamed$CardType;

    static {
        int[] map = new int[CardType.values().length];
        try {
            map[CardType.AmericanExpress.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$CardType = map;
    }
}
