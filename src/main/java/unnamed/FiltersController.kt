package unnamed

/** The filters screen's controller, as the fragment names it. */
typealias FiltersController = FiltersViewModel

/** A task on the filters controller (kind 1 refreshes the result count). */
typealias FiltersControllerAction = DraftSaveCoroutine
