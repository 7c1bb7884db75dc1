/*
 * Shared decimal formats built once at class load with Locale.ROOT symbols, so the decimal
 * separator is a dot whatever the device locale.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class NumberFormats {
    public static final DecimalFormat SIX_DECIMALS;
    public static final DecimalFormat TWO_DECIMALS_DOWN;

    static {
        Locale locale = Locale.ROOT;
        // The pattern ".000000" prints six fraction digits and no leading zero: 0.5 becomes
        // ".500000".
        DecimalFormat decimalFormat = new DecimalFormat(".000000", DecimalFormatSymbols.getInstance(locale));
        SIX_DECIMALS = decimalFormat;
        DecimalFormat decimalFormat2 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(locale));
        TWO_DECIMALS_DOWN = decimalFormat2;
        // Rounding down truncates toward zero, and the # digits drop trailing zeros: 1.239 becomes
        // "1.23" and 1.5 becomes "1.5".
        decimalFormat2.setRoundingMode(RoundingMode.DOWN);
    }
}
