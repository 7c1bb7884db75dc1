package unnamed

/** The keyboard a text input row asks for, by kind number (3: a name, capitalised by sentences). */
data class KeyboardConfig(val kind: Int)
