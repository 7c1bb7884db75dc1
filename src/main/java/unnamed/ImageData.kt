package unnamed

/**
 * Lets this package name the business Picture model as ImageData.
 */
typealias ImageData = com.ralletix.model.business.Picture
