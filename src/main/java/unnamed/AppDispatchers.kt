/*
 * Gives the model layer's AppDispatchers type a name in this package.
 */
package unnamed

typealias AppDispatchers = com.ralletix.model.business.AppDispatchers
