package unnamed

/** Placeholder rows that fill the screen; an empty-state page keeps one row for its header. */
fun AdvertDisplayHelper.placeholderCount(forEmptyState: Boolean, visibility: Visibility): Int =
    skeletonItemCount(forEmptyState, visibility.mode)
