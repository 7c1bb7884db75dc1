package unnamed

/** A compose fragment whose list draws each item through [renderItem]. */
abstract class ItemsFragment : BaseFragment() {
    abstract fun renderItem(item: GroupItem2, composer: UiComposer, changed: Int)
}
