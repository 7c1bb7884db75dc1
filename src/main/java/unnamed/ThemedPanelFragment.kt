package unnamed

/** A themed panel screen. */
abstract class ThemedPanelFragment : ThemedFragment()
