package unnamed

/** A list row showing a small header in an AdvertCardSkeleton of type 4. */
class HeaderViewHolder3(val view: AdvertCardSkeleton) : ViewHolderBase(view) {
    fun bind(item: SmallHeaderItem2) {
        view.bind(item)
    }

    fun bind(title: String) = bind(SmallHeaderItem(title))
}
