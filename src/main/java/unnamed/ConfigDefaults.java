package unnamed;

import java.util.Locale;
import com.ralletix.model.business.Coordinates;

/**
 * Constants of the US site created once at class load: its map centre and the en-US locale.
 */
public abstract class ConfigDefaults {
    public static final Coordinates DEFAULT_THEME_CONFIG;
    public static final Locale DEFAULT_LOCALE;

    static {
        DEFAULT_THEME_CONFIG = new Coordinates(-98.5, 39.5, 9.0, 9.0);
        DEFAULT_LOCALE = Locale.US;
    }
}
