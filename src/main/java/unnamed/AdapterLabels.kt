package unnamed

/** The rows the adapter shows. */
var MultiTypeAdapter3.labels: List<Any?>
    get() = currentList
    set(value) = submitList(value)
