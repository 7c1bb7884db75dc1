package unnamed

/** Shortens a stack trace by collapsing frames that repeat. */
interface StackTraceTrimmer {
    fun collapseRepeats(src: Array<StackTraceElement>): Array<StackTraceElement>
}
