package unnamed

/** A boosts section panel. */
abstract class BoostsSectionFragment : PanelFragment() {}
