/*
 * Exposes one shared SwitchLambda3 configuration, DEFAULT_CONFIG. The static initializer sets it
 * once, to SwitchLambda3.DEFAULT, when the class loads.
 */
package unnamed;

import java.util.Map;

public abstract class AppDefaults2 {
    public static final SwitchLambda3 DEFAULT_CONFIG;

    static {
        int i = IntConstants.DEFAULT;
        Map map = SharedMaps.VALUES;
        CoroutineUtils.checkArguments(1, 1);
        int i2 = IntConstants.DEFAULT;
        DEFAULT_CONFIG = SwitchLambda3.DEFAULT;
    }
}
