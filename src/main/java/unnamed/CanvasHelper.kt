/*
 * Holds one shared empty Canvas and unwraps a DrawCommands to its Android Canvas, which only works
 * for a CanvasAdapter.
 */
package unnamed

import android.graphics.Canvas

public object CanvasHelper {
  @JvmField
  public val emptyCanvas: Canvas = Canvas()

  @JvmStatic
  public fun toAndroidCanvas(canvas: DrawCommands): Canvas {
    // Any other DrawCommands implementation fails here with ClassCastException.
    return (canvas as CanvasAdapter).canvas
  }
}
