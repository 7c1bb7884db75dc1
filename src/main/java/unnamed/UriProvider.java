/*
 * Single-method interface for any source that can supply an Android Uri.
 */
package unnamed;

import android.net.Uri;

public interface UriProvider {
    public Uri getUri();
}
