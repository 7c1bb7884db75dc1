package unnamed

/** The onboarding sheet asks for a time. */
object TimeOption : Mode {
    private fun readResolve(): Any = TimeOption
}
