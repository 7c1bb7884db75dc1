package unnamed

/** New registration drafts. */
object RegistrationDrafts {
    /** A draft on the welcome step, or on the email step when [showWelcome] is false. */
    @JvmStatic
    fun create(args: RegistrationArgs, consent: ConsentSettings, showWelcome: Boolean): RegistrationDraft =
        RegistrationDraft(
            if (showWelcome) WelcomeStep else EmailStep,
            InputField(),
            InputField(),
            PasswordVisibility.HIDDEN,
            consent.marketingOptIn,
            false,
            false,
            false,
        )
}
