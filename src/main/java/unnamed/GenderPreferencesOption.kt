/*
 * Wraps a gender field type as a preferences option.
 */
package unnamed

data class GenderPreferencesOption(val gender: FieldType) : PreferencesOption
