package unnamed

/** A listing panel: the rows and map items of its loaded state. */
abstract class ListingFragment : PanelFragment() {}
