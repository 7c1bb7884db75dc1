/*
 * UserPrefsDao is another name for UserPreferencesStore; both name one type.
 */
package unnamed

typealias UserPrefsDao = UserPreferencesStore
