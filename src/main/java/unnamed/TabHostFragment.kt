package unnamed

/** A panel hosting tabs, with a banner from its configuration. */
abstract class TabHostFragment : PanelFragment() {}
