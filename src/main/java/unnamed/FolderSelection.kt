/*
 * Serializable pairing of a chosen folder with an optional draft request.
 */
package unnamed

import java.io.Serializable

class FolderSelection(
    val request: DraftSource?,
    val folder: FolderOption,
) : Serializable
