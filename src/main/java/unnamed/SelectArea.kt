/*
 * AreaEvent holding one PostAdvertArea; equality compares that area.
 */
package unnamed

data class SelectArea(
    val area: PostAdvertArea
) : AreaEvent
