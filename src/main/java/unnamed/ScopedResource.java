/*
 * Closeable base exposing a connection handle and a database object.
 */
package unnamed;

import java.io.Closeable;

public abstract class ScopedResource implements Closeable {
  public abstract ConnectionHandle getConnection();
  public abstract PostAdvertIntentFactory getDatabase();
}
