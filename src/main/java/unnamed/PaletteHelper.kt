/*
 * Makes the model package's PaletteHelper usable here under the same name.
 */
package unnamed

typealias PaletteHelper = com.ralletix.model.business.PaletteHelper
