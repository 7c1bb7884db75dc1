package unnamed

/** An option a sheet offers to choose from. */
interface OptionItem2
