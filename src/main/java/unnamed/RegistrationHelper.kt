package unnamed

/** The registration screen's handler: RegistrationViewModel2 keeps it as registrationUseCase. */
typealias RegistrationHelper = FormViewModel
