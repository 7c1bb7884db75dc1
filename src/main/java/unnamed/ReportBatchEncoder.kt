/*
 * Keeps the CctEncoders value for BatchedLogRequest in a static field for Java callers.
 */
package unnamed

object ReportBatchEncoder {
    @JvmField val INSTANCE = CctEncoders.of(com.google.android.datatransport.cct.internal.BatchedLogRequest::class.java)
}
