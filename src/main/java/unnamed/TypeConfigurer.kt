/*
 * Accumulates a TypeEntry by running a configuration block on a holder built from the chosen
 * button flags.
 */
package unnamed

class TypeConfigurer {
    var config: TypeEntry? = null

    fun configure(
        primaryButton: Boolean = false,
        secondaryButton: Boolean = false,
        textButton: Boolean = false,
        function: ViewFlagsHolder.() -> Unit,
    ) {
        var flags = 0
        if (primaryButton) flags = 8
        if (secondaryButton) flags = flags or 2
        if (textButton) flags = flags or 1
        // For example, secondary and text give 2 or 1 = 3; with no button chosen, flags stay 0 and
        // this throws IllegalArgumentException.
        require(flags != 0) { "A type is required" }
        val holder = ViewFlagsHolder(flags, config ?: FlagsBuilder())
        function(holder)
        // Saving the holder's builder lets the next configure call start from it instead of a
        // fresh FlagsBuilder.
        config = holder.builder
    }
}
