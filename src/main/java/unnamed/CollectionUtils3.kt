package unnamed

/** List helpers of the Kotlin standard library, under the names the callers use. */
object CollectionUtils3 {
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)

    fun <T> singleItemList(element: T): List<T> = kotlin.collections.listOf(element)

    fun <T> createListBuilder(): MutableList<T> = mutableListOf()

    fun newListBuilder(): MutableList<Any?> = mutableListOf()

    fun <T> build(builder: MutableList<T>): List<T> = builder.toList()

    fun <T> first(list: List<T>): T = list.first()
}
