package unnamed

/** A group of options a filter offers. */
interface OptionGroup
