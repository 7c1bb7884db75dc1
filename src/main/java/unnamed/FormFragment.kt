package unnamed

/** A form panel: the section groups of its loaded state. */
abstract class FormFragment : PanelFragment() {}
