/*
 * A message that carries a file's URI.
 */
package unnamed

import android.net.Uri

class UriSource(val fileUri: Uri) : Message3
