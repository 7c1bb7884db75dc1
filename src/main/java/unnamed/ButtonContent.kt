package unnamed

/** The button part of a list row. */
interface ButtonContent
