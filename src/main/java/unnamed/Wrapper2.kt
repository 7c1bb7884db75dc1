package unnamed

/** Holds a value a callback unwraps. */
class Wrapper2(val content: Any?)
