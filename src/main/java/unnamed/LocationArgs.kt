package unnamed

import com.ralletix.model.business.SearchListArgs

/** The "args" of the search screen that asks for the device location. */
typealias LocationArgs = SearchListArgs

val SearchListArgs.isOffered: Boolean
    get() = offered
