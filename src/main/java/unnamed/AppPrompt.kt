package unnamed

/** The prompts the app shows once and remembers having shown. */
enum class AppPrompt {
    NOTIFICATIONS,
}
