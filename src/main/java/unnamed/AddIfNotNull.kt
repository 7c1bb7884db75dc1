package unnamed

/** Adds [item] to [list] unless it is null. */
fun <T> AdvertViewModelBase.addIfNotNull(item: T?, list: MutableList<T>) {
    if (item != null) list.add(item)
}
