/*
 * Pairs an Android Context with a string key. The static instances map is a single HashMap shared
 * by every instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ContextRegistry {

    public static final HashMap instances = new HashMap();
    public final Context context;
    public final String key;

    public ContextRegistry(Context context, String str) {
        this.context = context;
        this.key = str;
    }
}
