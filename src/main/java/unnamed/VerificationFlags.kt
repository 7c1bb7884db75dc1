package unnamed

/** The two checks of a verification summary, in the order the verified-user card lists them. */
val ContactChecks.primaryVerified: Boolean
    get() = emailAddress

val ContactChecks.secondaryVerified: Boolean
    get() = phoneNumber

val BackgroundCheckFlags.criminal: Boolean
    get() = criminalRecord

val BackgroundCheckFlags.terrorist: Boolean
    get() = terroristWatchlist

val BackgroundCheckFlags.sexOffender: Boolean
    get() = sexOffenderRegister
