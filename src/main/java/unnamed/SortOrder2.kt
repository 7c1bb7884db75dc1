/*
 * Pairs a sort key with its direction as a SortSetting.
 */
package unnamed

class SortOrder2(
    val descending: Boolean,
    val sortedBy: SortOrder,
) : SortSetting
