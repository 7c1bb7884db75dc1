package unnamed

/** Sent once the user's biometric sign-in setting has been saved. */
object BiometricsUpdatedEvent : Event2
