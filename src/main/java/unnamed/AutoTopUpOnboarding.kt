package unnamed

/** The onboarding sheet of automatic top-ups. */
typealias AutoTopUpOnboarding = DateOption
