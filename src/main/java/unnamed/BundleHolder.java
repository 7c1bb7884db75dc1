/*
 * Holds a Bundle that is a shallow clone of the one passed in, or a fresh empty Bundle when none
 * is given.
 */
package unnamed;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle bundle;
    public static final SharedService defaultValue = SharedService.getInstance();

    public BundleHolder() {
        this(new Bundle());
    }

    public BundleHolder(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }
}
