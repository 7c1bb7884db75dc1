/*
 * Gives FeatureManager a second name; both names denote one type.
 */
package unnamed

typealias InterestsDao = FeatureManager
