/*
 * View holder that keeps a stats item binding and uses its root view.
 */
package unnamed

class BindingViewHolder2(val binding: StatsItemBinding) : ViewHolderBase(binding.root)
