/*
 * Wraps a long key code as a value object, and at class load builds the key set through
 * Factories.keyCode and KeyCodeTable.define, keeping a few results as named constants. Equality
 * and hashing depend only on the wrapped code, so two instances with the same code are
 * interchangeable in maps and sets. sameKey gives the same answer on raw longs without creating
 * wrappers.
 */
package unnamed;

public final class KeyCode {

    /**
     * Accepts any long without checking it, so nothing limits it to codes produced in the static
     * block.
     */
    public KeyCode(long code) {
        super();
        this.code = code;
    }

    /**
     * UNKNOWN is a plain int 0 and is not produced by Factories like the long constants.
     */
    public static final int UNKNOWN;
    /**
     * These constants hold raw longs, not KeyCode objects, so compare them with sameKey or ==. A
     * wrapper equal to one needs new KeyCode with that value.
     */
    public static final long KEY_CODE_4;
    public static final long KEY_CODE_19;
    public static final long KEY_CODE_20;
    public static final long KEY_CODE_21;
    public static final long KEY_CODE_22;
    public static final long KEY_CODE_23;
    public static final long KEY_CODE_61;
    public static final long KEY_CODE_66;
    public static final long KEY_CODE_111;
    public static final long KEY_CODE_92;
    public static final long KEY_CODE_93;
    public static final long KEY_CODE_160;

    // Key values are built from native key codes; the unnamed ones are created only for their side effects.
    static {
        // Each blank static final must be assigned exactly once in this block, which Java checks
        // at compile time, and none is usable before class initialization finishes.
        UNKNOWN = 0;
        Factories.keyCode(0);
        Factories.keyCode(1);
        Factories.keyCode(2);
        Factories.keyCode(3);
        // A named constant keeps the long that keyCode returns for the same number. For example,
        // KEY_CODE_66 stores the result of keyCode(66).
        KEY_CODE_4 = Factories.keyCode(4);
        // define always takes exactly five codes per call, so the codes not kept in fields are
        // passed in batches of five between the single keyCode calls.
        KeyCodeTable.define(259, 260, 261, 262, 263);
        KeyCodeTable.define(280, 281, 282, 283, 5);
        Factories.keyCode(6);
        KEY_CODE_19 = Factories.keyCode(19);
        KEY_CODE_20 = Factories.keyCode(20);
        KEY_CODE_21 = Factories.keyCode(21);
        KEY_CODE_22 = Factories.keyCode(22);
        KEY_CODE_23 = Factories.keyCode(23);
        KeyCodeTable.define(268, 269, 270, 271, 24);
        KeyCodeTable.define(25, 26, 27, 28, 7);
        KeyCodeTable.define(8, 9, 10, 11, 12);
        KeyCodeTable.define(13, 14, 15, 16, 81);
        KeyCodeTable.define(69, 17, 70, 18, 29);
        KeyCodeTable.define(30, 31, 32, 33, 34);
        KeyCodeTable.define(35, 36, 37, 38, 39);
        KeyCodeTable.define(40, 41, 42, 43, 44);
        KeyCodeTable.define(45, 46, 47, 48, 49);
        KeyCodeTable.define(50, 51, 52, 53, 54);
        KeyCodeTable.define(55, 56, 57, 58, 59);
        Factories.keyCode(60);
        KEY_CODE_61 = Factories.keyCode(61);
        Factories.keyCode(62);
        Factories.keyCode(63);
        Factories.keyCode(64);
        Factories.keyCode(65);
        KEY_CODE_66 = Factories.keyCode(66);
        Factories.keyCode(67);
        Factories.keyCode(112);
        KEY_CODE_111 = Factories.keyCode(111);
        KeyCodeTable.define(113, 114, 115, 116, 117);
        KeyCodeTable.define(118, 119, 120, 121, 122);
        KeyCodeTable.define(123, 124, 277, 278, 279);
        KeyCodeTable.define(68, 71, 72, 76, 73);
        KeyCodeTable.define(74, 75, 77, 78, 79);
        Factories.keyCode(80);
        Factories.keyCode(82);
        Factories.keyCode(83);
        Factories.keyCode(84);
        KEY_CODE_92 = Factories.keyCode(92);
        KEY_CODE_93 = Factories.keyCode(93);
        KeyCodeTable.define(94, 95, 96, 97, 98);
        KeyCodeTable.define(99, 100, 101, 102, 103);
        KeyCodeTable.define(104, 105, 106, 107, 108);
        KeyCodeTable.define(109, 110, 188, 189, 190);
        KeyCodeTable.define(191, 192, 193, 194, 195);
        KeyCodeTable.define(196, 197, 198, 199, 200);
        KeyCodeTable.define(201, 202, 203, 125, 131);
        KeyCodeTable.define(132, 133, 134, 135, 136);
        KeyCodeTable.define(137, 138, 139, 140, 141);
        KeyCodeTable.define(142, 143, 144, 145, 146);
        KeyCodeTable.define(147, 148, 149, 150, 151);
        KeyCodeTable.define(152, 153, 154, 155, 156);
        Factories.keyCode(157);
        Factories.keyCode(158);
        Factories.keyCode(159);
        KEY_CODE_160 = Factories.keyCode(160);
        KeyCodeTable.define(161, 162, 163, 126, 127);
        KeyCodeTable.define(85, 86, 130, 87, 88);
        KeyCodeTable.define(89, 90, 128, 222, 129);
        KeyCodeTable.define(226, 272, 273, 274, 275);
        KeyCodeTable.define(91, 164, 165, 166, 167);
        KeyCodeTable.define(168, 169, 170, 171, 172);
        KeyCodeTable.define(173, 174, 175, 176, 177);
        KeyCodeTable.define(178, 179, 180, 181, 182);
        KeyCodeTable.define(183, 184, 185, 186, 187);
        KeyCodeTable.define(204, 205, 206, 207, 208);
        KeyCodeTable.define(209, 210, 211, 212, 213);
        KeyCodeTable.define(214, 215, 216, 217, 218);
        KeyCodeTable.define(219, 220, 221, 223, 224);
        KeyCodeTable.define(276, 225, 229, 230, 231);
        KeyCodeTable.define(232, 233, 234, 235, 236);
        KeyCodeTable.define(237, 238, 239, 240, 241);
        KeyCodeTable.define(242, 243, 244, 245, 246);
        KeyCodeTable.define(247, 248, 249, 250, 251);
        KeyCodeTable.define(252, 253, 254, 255, 256);
        KeyCodeTable.define(257, 258, 264, 265, 266);
        KeyCodeTable.define(267, 284, 285, 286, 287);
        Factories.keyCode(288);
    }

    /**
     * Compares two raw codes, so sameKey(19, 19) is true, matching equals on two KeyCode objects
     * built from 19.
     */
    public static final boolean sameKey(long first, long second) {
        return first == second;
    }

    /**
     * Only another KeyCode with an identical code is equal. Null and other types fail the
     * instanceof test and give false.
     */
    public boolean equals(Object other) {
        boolean isKeyCode = other instanceof KeyCode;
        boolean result = false;
        if (isKeyCode) {
            long otherCode = ((KeyCode) other).code;
            if (this.code == otherCode) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Long.hashCode folds the high and low halves together, so equal codes always give equal
     * hashes, as equals requires.
     */
    public int hashCode() {
        return Long.hashCode(this.code);
    }

    public String toString() {
        // For example, new KeyCode(66) prints as "Key code: 66".
        return "Key code: " + this.code;
    }

    /**
     * Final after construction, which keeps hashCode stable while an instance sits in a hash-based
     * collection.
     */
    public final long code;
}
