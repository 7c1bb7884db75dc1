/*
 * Holds MapSettings as a SearchDetailsSource, wherever such a source is accepted.
 */
package unnamed

internal class MapSettingsState(val mapSettings: MapSettings) : SearchDetailsSource
