/*
 * Enumeration of three reporter kinds, with ordinals in declaration order.
 */
package unnamed;

public enum ReporterKind {
   CRASHLYTICS,
   PERFORMANCE,
   MATT_SAYS_HI;
}
