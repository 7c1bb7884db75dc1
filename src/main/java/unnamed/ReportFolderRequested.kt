/*
 * An ArgsContract holding serializable arguments; equality and hashing follow args alone.
 */
package unnamed

import java.io.Serializable

data class ReportFolderRequested(val args: Serializable) : ArgsContract
