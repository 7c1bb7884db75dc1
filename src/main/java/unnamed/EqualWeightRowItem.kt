/*
 * Items plus start and end floats; the ItemList constructor sets both to Padding.DEFAULT_VALUE,
 * and getKey always returns null.
 */
package unnamed

data class EqualWeightRowItem(
    val items: List<Any?>,
    val start: Float,
    val end: Float
) : GroupItem2 {

    constructor(itemList: ItemList) : this(
        itemList,
        Padding.DEFAULT_VALUE,
        Padding.DEFAULT_VALUE
    )

    override fun getKey(): Any? = null
}
