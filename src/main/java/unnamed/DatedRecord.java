/*
 * Mutable holder pairing an int count with a Date, with no behavior.
 */
package unnamed;

import java.util.Date;

public final class DatedRecord {
   public int count;
   public Date date;
}
