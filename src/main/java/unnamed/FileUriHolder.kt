package unnamed

import android.net.Uri

/**
 * A [FileSource] which contains a [fileUri].
 */
public class FileUriHolder(public val fileUri: Uri) : FileSource
