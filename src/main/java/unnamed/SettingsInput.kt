package unnamed

/** What a screen hands its handler to act on. */
interface SettingsInput
