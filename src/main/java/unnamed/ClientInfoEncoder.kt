/*
 * Keeps what CctEncoders.of returns for ClientInfo in one static field.
 */
package unnamed

object ClientInfoEncoder {
    @JvmField val INSTANCE = CctEncoders.of(com.google.android.datatransport.cct.internal.ClientInfo::class.java)
}
