/*
 * Holds one shared empty instance, EMPTY, created when the class first initializes.
 */
package unnamed;

import java.util.Collections;

public final class EmptyInstance2 {
  public static volatile EmptyInstance2 cachedInstance;

  public static final EmptyInstance2 EMPTY;

  static {
    EmptyInstance2 instance = new EmptyInstance2();
    Collections.emptyMap();
    EMPTY = instance;
  }
}
