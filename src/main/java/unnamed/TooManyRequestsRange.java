/*
 * Range holding only 429, the HTTP Too Many Requests status code.
 */
package unnamed;

import kotlin.ranges.IntRange;

public abstract class TooManyRequestsRange {
   public static final IntRange TOO_MANY_REQUESTS_RANGE = new IntRange(429, 429);
}
