/*
 * Pairs two input layout items into one data item.
 */
package unnamed

data class TwoInputLayoutsItem(
    val inputLayoutOne: InputLayoutItem,
    val inputLayoutTwo: InputLayoutItem
)
