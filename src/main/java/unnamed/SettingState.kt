package unnamed

/** The state of one consent setting. */
enum class SettingState {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED,
}

object SettingStates {
    /** Reads a setting's one-character code: '+' policy, '0' denied, '1' granted, anything else unset. */
    fun fromChar(code: Char): SettingState = when (code) {
        '+' -> SettingState.POLICY
        '0' -> SettingState.DENIED
        '1' -> SettingState.GRANTED
        else -> SettingState.UNINITIALIZED
    }
}
