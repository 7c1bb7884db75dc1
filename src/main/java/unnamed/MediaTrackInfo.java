/*
 * Exposes one media track's MIME type, MediaFormat and index.
 */
package unnamed;

import android.media.MediaFormat;

public interface MediaTrackInfo {
   String getMimeType();
   MediaFormat getFormat();
   int getTrackIndex();
}
