/*
 * App-wide defaults: a Coordinates value built from four fixed numbers and a French locale for
 * France.
 */
package unnamed;

import java.util.Locale;
import com.ralletix.model.business.Coordinates;

public abstract class AppDefaults3 {
    public static final Coordinates DEFAULT_BOUNDS;
    public static final Locale FRANCE_LOCALE;

    static {
        DEFAULT_BOUNDS = new Coordinates(1.67, 47.75, 9.0, 9.0);
        FRANCE_LOCALE = new Locale("fr", "FR");
    }
}
