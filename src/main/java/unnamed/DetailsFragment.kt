package unnamed

/** A details panel with a drawer of items. */
abstract class DetailsFragment : PanelFragment() {}
