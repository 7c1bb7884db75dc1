/*
 * Wraps a file Uri as a UriSource with no further behavior.
 */
package unnamed

import android.net.Uri

class FileUriSource(val fileUri: Uri) : UriSource
