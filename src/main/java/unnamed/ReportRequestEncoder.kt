/*
 * Keeps the CctEncoders value for LogRequest in a static field for Java callers.
 */
package unnamed

object ReportRequestEncoder {
    @JvmField val INSTANCE = CctEncoders.of(com.google.android.datatransport.cct.internal.LogRequest::class.java)
}
