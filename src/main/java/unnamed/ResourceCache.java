/*
 * Holds an initially empty raw HashMap and the given callbacks; the constructor does not keep the
 * Context argument.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ResourceCache {
    public final HashMap cache = new HashMap();
    public final ResourceCallbacks callbacks;

    public ResourceCache(Context context, ResourceCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
