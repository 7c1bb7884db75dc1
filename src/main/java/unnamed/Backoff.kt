package unnamed

/** A helper the screen builders keep beside their other dependencies; [kind] tells the variants apart. */
class Backoff(val kind: Int = 0)
