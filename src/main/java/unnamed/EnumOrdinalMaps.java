/*
 * Holds two static int lookup tables filled once at class load: each listed index maps to a case
 * number counting up from 1, and every index not listed stays at the int default 0. A
 * NoSuchFieldError in any single step is swallowed, leaving that slot 0.
 */
package unnamed;

public abstract class EnumOrdinalMaps {
    public static final int[] sModeOrdinals;
    public static final int[] sStateOrdinals;

    static {
        // The length comes from StringUtils2.T(7) and must be at least 7, since only
        // NoSuchFieldError is caught; a shorter array throws ArrayIndexOutOfBoundsException and
        // class initialization fails.
        sModeOrdinals = new int[StringUtils2.T(7).length];

        try {
            // Lookup example: index 2 gives 1, index 0 gives 2, and so on until index 1 gives 7.
            sModeOrdinals[2] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sModeOrdinals[0] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sModeOrdinals[4] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sModeOrdinals[5] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sModeOrdinals[6] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sModeOrdinals[3] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sModeOrdinals[1] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        // Same scheme with StringUtils2.T(9), which must give at least 9 slots; index 0 gives 1
        // and index 6 gives 9.
        sStateOrdinals = new int[StringUtils2.T(9).length];

        try {
            sStateOrdinals[0] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sStateOrdinals[1] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sStateOrdinals[3] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sStateOrdinals[5] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sStateOrdinals[8] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sStateOrdinals[4] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sStateOrdinals[2] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sStateOrdinals[7] = 8;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            sStateOrdinals[6] = 9;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
