package unnamed

/** The requests the forgotten password screen makes. */
object ForgottenPasswordKeys {
    const val RESET = "reset"
}
