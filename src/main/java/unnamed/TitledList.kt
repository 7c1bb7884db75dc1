package unnamed

/** A list shown under a title. */
interface TitledList
