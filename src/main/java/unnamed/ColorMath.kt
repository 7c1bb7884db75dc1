/*
 * Another name for AndroidX ColorUtils, the colour conversion helpers.
 */
package unnamed

typealias ColorMath = androidx.core.graphics.ColorUtils
