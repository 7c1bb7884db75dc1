/*
 * Data holder for a cached bitmap, drawing commands, draw scope and a mutable border path.
 */
package unnamed

internal data class BorderCache(
    val imageBitmap: BitmapHolder? = null,
    val canvas: DrawCommands? = null,
    val canvasDrawScope: CanvasDrawScope? = null,
    var borderPath: Path2? = null
)
