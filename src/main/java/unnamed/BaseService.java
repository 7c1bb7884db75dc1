/*
 * Abstract Android Service base that only declares a constant DEFAULT of zero.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
