package unnamed

/** The screens a tab host can show. */
enum class ScreenKey {
    Home,
}
