/*
 * Pairs an integer key with a flags builder and, through static helpers, writes a computed flag
 * value for that key into the builder's table, optionally also setting the key's bits in the
 * builder's flag mask.
 */
package unnamed

class ViewFlagsHolder(
    @JvmField val key: Int,
    @JvmField var builder: FlagsBuilder
) {

    companion object {

        /**
         * Update the builder with the requested flag state
         */
        @JvmStatic
        fun updateFlags(
            no: ViewFlagsHolder,
            uncon: Boolean,
            plac: Boolean,
            veri: Boolean,
            fre: Boolean,
            to: Int
        ) {
            // The masks 8, 16, 32 and 64 in to each force one argument to false; with to = 15 from
            // applyDefaultFlags only the 8 mask is set, forcing uncon to false, while plac and
            // veri pass through as true.
            val rh = to and 8 != 0
            val ts = if (rh) false else uncon
            val jp = to and 16 != 0
            val ci = if (jp) false else plac
            val onClick = to and 32 != 0
            val defaultArray = if (onClick) false else veri
            val freDefaulted = to and 64 != 0
            val currentValues = if (freDefaulted) false else fre
            // Use the AppUtils function to compute the flag value
            val flags = AppUtils.computeFlags(
                false,
                false,
                false,
                ts,
                ci,
                defaultArray
            )
            var builder = no.builder
            /** Update the flags for this builder  */
            val table = builder.table as FlagTable
            table.setFlags(no.key, flags)
            // The mask is only ORed here, so bits are added and never cleared.
            if (currentValues) {
                builder.flagMask = builder.flagMask or no.key
            }
            no.builder = builder
        }

        @JvmStatic
        fun applyDefaultFlags(no: ViewFlagsHolder) {
            updateFlags(no = no,
                uncon = false,
                plac = true,
                veri = true,
                fre = false,
                to = 15)
        }
    }
}
