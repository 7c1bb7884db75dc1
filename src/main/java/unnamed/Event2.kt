package unnamed

/** An event the biometric sign-in screen observes: a result to show, or the setting having been saved. */
interface Event2
