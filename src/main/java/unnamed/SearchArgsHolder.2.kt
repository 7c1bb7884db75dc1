package unnamed

/**
 * This holds a single SearchParams value as a NavArgsContract.
 */
class SearchArgsHolder(val args: SearchParams) : NavArgsContract
