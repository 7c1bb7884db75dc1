/*
 * Groups two input buttons as one group item whose key is always null.
 */
package unnamed

data class TwoInputButtonsItem(
    val inputButtonOne: InputButtonItem,
    val inputButtonTwo: InputButtonItem,
) : GroupItem2 {
    override fun getKey(): Any? = null
}
