/*
 * Keeps the CctEncoders value for LogEvent in a static field for Java callers.
 */
package unnamed

object ReportEventEncoder {
    @JvmField val INSTANCE = CctEncoders.of(com.google.android.datatransport.cct.internal.LogEvent::class.java)
}
