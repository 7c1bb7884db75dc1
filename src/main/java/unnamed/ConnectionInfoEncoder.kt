package unnamed

/**
 * Holds the CCT encoder for NetworkConnectionInfo, built once when the object loads.
 */
object ConnectionInfoEncoder {
    @JvmField val INSTANCE = CctEncoders.of(com.google.android.datatransport.cct.internal.NetworkConnectionInfo::class.java)
}
