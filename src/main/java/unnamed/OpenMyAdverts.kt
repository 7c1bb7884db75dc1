/*
 * An OpenAction whose equality and hashing depend only on its args.
 */
package unnamed

data class OpenMyAdverts(
    val args: OpenArgs
) : OpenAction
