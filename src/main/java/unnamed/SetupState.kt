package unnamed

/** Whether the first-run setup (onboarding) has been finished on this device. */
object SetupState {

    @JvmField
    val status = Status()

    class Status {
        /** Finishing onboarding clears the "firstTime" preference. */
        fun isComplete(): Boolean = !AppPreferences3.sharedPreferences.value.getBoolean("firstTime", true)
    }
}
