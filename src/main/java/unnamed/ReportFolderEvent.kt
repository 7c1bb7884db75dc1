/*
 * Wraps serializable arguments; data class equality and hashing follow args alone.
 */
package unnamed

import java.io.Serializable

data class ReportFolderEvent(val args: Serializable)
