package unnamed

/** Holds the stats chart row; hasAnimated is set after the first bind's zoom and scroll. */
class ChartViewHolder(val binding: ChartItemBinding) : ViewHolderBase(binding.root) {
    var hasAnimated = false
}
