package unnamed

/** The loaded states of the compose screens: the UI tree (or data) each draws. */
class PanelLoaded(val node: UiNode?)

class FormLoaded(val node: UiNode?)

class StepLoaded

class OverviewLoaded(val node: UiNode?)

class ListingLoaded(val node: UiNode?)

class DetailsLoaded(val node: UiNode?)

class BoostsLoaded(val data: Any?)

class BoostsSectionLoaded(val data: Any?)

class TabState(val node: UiNode?)
