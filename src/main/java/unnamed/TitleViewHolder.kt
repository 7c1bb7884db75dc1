package unnamed

/** The filter list's section title row: a small header in an AdvertCardSkeleton of type 4. */
typealias TitleViewHolder = HeaderViewHolder3
