package unnamed

/** A laid-out item of a lazy list, as the item animator in AdvertDisplayHelper moves it. */
interface MeasuredItem {
    val key: Any
    val index: Int
    val isVertical: Boolean
    val sizeWithSpacing: Int
    val mainAxisOffset: Int
    val placeables: List<Any>
    var outOfViewport: Boolean

    fun offsetAt(index: Int): Long

    fun position(mainAxisOffset: Int, layoutWidth: Int, layoutHeight: Int)
}

interface PlacedChild {
    fun parentData(): Any?
}

interface MeasuredItemContent {
    val keyIndexMap: KeyIndexMap
}

interface MeasuredItemProvider {
    val content: MeasuredItemContent

    fun measure(index: Int): MeasuredItem
}

/** Index of each item key in the list's current data; -1 for a key that is not there. */
interface KeyIndexMap {
    fun indexOf(key: Any?): Int
}

object KeyIndexMaps {
    @JvmField
    val EMPTY: KeyIndexMap = object : KeyIndexMap {
        override fun indexOf(key: Any?): Int = -1
    }
}

/** Orders items by their key's index in [map]; modes 0 and 1 ascending, 2 and 3 descending. */
class KeyIndexComparator(private val map: KeyIndexMap, private val mode: Int) : Comparator<MeasuredItem> {
    override fun compare(a: MeasuredItem, b: MeasuredItem): Int {
        val order = map.indexOf(a.key).compareTo(map.indexOf(b.key))
        return if (mode >= 2) -order else order
    }
}

/** The placement animation an item in the lazy list runs. */
class ItemAnimation
