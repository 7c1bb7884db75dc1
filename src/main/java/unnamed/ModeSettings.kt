/*
 * Serializable bundle of a search mode, active flag and optional folder type.
 */
package unnamed

import java.io.Serializable

class ModeSettings(
    val mode: SearchMode,
    val isActive: Boolean,
    val folderType: FolderType?
) : Serializable
