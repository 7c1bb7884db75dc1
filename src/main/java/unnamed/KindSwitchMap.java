/*
 * Holds a table from Kind ordinals to switch case numbers, filled once in the static initializer;
 * any ordinal not listed keeps 0.
 */
package unnamed;

public abstract class KindSwitchMap {
    /**
     * One slot per Kind value; the writes below need at least seven slots.
     */
    public static final int[] ordinalMap = new int[((int[]) Kind.values.clone()).length];

    // Maps each ordinal to its switch case label
    static {
        try {
            // For example, ordinal 3 gives case 1 and ordinal 0 gives case 6.
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
