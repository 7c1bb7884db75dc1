/*
 * Marker that carries a single error message string.
 */
package unnamed

public class ErrorMessage9(@JvmField public val message: String) : Marker
