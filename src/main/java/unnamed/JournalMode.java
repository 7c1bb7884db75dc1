/*
 * Three journal modes (automatic, truncate and write-ahead logging) in that declared order.
 */
package unnamed;

public enum JournalMode {

  AUTOMATIC,
  TRUNCATE,
  WRITE_AHEAD_LOGGING;
}
