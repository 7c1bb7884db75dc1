package unnamed

/** Shows [items] in the list. */
fun MultiTypeListAdapter.load(items: List<Any>) {
    submitList(items)
}
