package unnamed

/** What the register call sends for this draft. */
fun RegistrationDraft.toRequest(): RegistrationRequest = RegistrationRequest(
    null,
    null,
    email.text,
    password.text.orEmpty(),
    null,
    System.currentTimeMillis(),
    marketingOptIn,
    true,
    false,
    null,
    RegistrationType.EMAIL,
)
