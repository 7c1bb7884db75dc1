package unnamed

/** A stats row; its texts are set from the item's summary. */
class StatsViewHolder(val binding: StatsItemBinding) : ViewHolderBase(binding.root)
