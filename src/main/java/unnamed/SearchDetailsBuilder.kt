package unnamed

import javax.inject.Inject

/** Builds the rows of the search details sheet. */
class SearchDetailsBuilder @Inject constructor()
