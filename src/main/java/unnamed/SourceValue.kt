package unnamed

/** The source a kind-19 SearchListRepository reads from. */
interface SourceValue
