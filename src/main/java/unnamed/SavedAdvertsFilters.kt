/*
 * Pairs a sort option with a folder; filtered means any folder besides FolderNone.
 */
package unnamed

import java.io.Serializable

data class SavedAdvertsFilters(val sortedBy: SortOption, val folder: FolderType) : Serializable {
  val filtered: Boolean = folder != FolderNone
}
