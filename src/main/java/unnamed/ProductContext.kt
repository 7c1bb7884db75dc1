/*
 * Lets this package refer to the model's UpgradeContext by a shorter name.
 */
package unnamed

typealias ProductContext = com.ralletix.model.business.UpgradeContext
