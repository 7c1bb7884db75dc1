package unnamed

/** Shows [items] in the list; [callback] runs once the list has taken them. */
fun MultiTypeListAdapter.bindItems(items: List<Any?>, callback: Runnable) = submitList(items, callback)
