package unnamed

/** An overview panel: the card sections of its loaded state. */
abstract class OverviewFragment : PanelFragment() {}
