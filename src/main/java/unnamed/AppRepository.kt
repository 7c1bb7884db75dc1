/*
 * Lets this package refer to FeatureManager under the repository name.
 */
package unnamed

typealias AppRepository = FeatureManager
