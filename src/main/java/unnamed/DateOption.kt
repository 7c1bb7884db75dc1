package unnamed

/** The onboarding sheet asks for a date. */
object DateOption : Mode {
    private fun readResolve(): Any = DateOption
}
