package unnamed

/** Ids shared by every settings row of one kind, such as all section headers. */
enum class SettingsItemId : AdvertId3 {
    SECTION,
    DIVIDER,
}
