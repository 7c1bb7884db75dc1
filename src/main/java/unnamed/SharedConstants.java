/*
 * Holds two ComposableLambda constants, each wrapping a shared content lambda with a fixed key and
 * a false flag.
 */
package unnamed;

public abstract class SharedConstants {

  public static final ComposableLambda DEFAULT_STYLE = new ComposableLambda(-1023749866,
      false, NodeSetterLambda.columnContent);
  public static final ComposableLambda DEFAULT_BOLD_STYLE = new ComposableLambda(-1394022792,
      false, RowContentLambda.rowContent);
}
