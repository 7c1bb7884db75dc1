/*
 * Holds one CctEncoders result for the transport's AndroidClientInfo class.
 */
package unnamed

object DeviceInfoEncoder {
    @JvmField val INSTANCE = CctEncoders.of(com.google.android.datatransport.cct.internal.AndroidClientInfo::class.java)
}
