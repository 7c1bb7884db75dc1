/*
 * Group item pairing a search state and input button, with null itemId.
 */
package unnamed

data class InputLayoutInputButtonItem(
    val inputLayout: SearchState,
    val inputButton: InputButtonItem
) : GroupItem2 {
    override val itemId: Any?
        get() = null
}
