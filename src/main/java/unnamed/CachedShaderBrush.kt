package unnamed

import android.graphics.Paint
import android.graphics.Shader

/**
 * A brush that creates its shader for a size and reuses it while the size stays the same.
 */
abstract class CachedShaderBrush : BrushBase() {

  @JvmField
  var shader: Shader? = null

  @JvmField
  var lastSize: Long = SizeValues.UNSPECIFIED

  final override fun applyTo(alpha: Float, size: Long, p: PaintWrapper) {
    // A shader is reused only while the size stays equal to lastSize.
    var shader = this.shader
    if (shader == null || !SizeValues.areEqual(lastSize, size)) {
      // An empty size drops the shader; otherwise a new shader is created and the size recorded.
      if (SizeValues.isEmpty(size)) {
        shader = null
        this.shader = null
        lastSize = SizeValues.UNSPECIFIED
      } else {
        shader = createShader(size)
        this.shader = shader
        lastSize = size
      }
    }

    val color = colorOf((p.paint as Paint).color)
    // Paint color is forced to black so only the shader and alpha decide the drawn color.
    val black = ColorValues.BLACK
    if (!ColorValues.areEqual(color, black)) {
      p.setColor(black)
    }

    // Setters run only on change, to avoid needless paint updates.
    if ((p.shader as Shader?) != shader) {
      p.setShader(shader)
    }

    // Paint alpha is 0 to 255; alpha 0.5 compares against a paint alpha of about 128.
    if ((p.paint as Paint).alpha / 255.0f != alpha) {
      p.setAlpha(alpha)
    }
  }

  /**
   * Creates a new shader for the provided [size].
   */
  abstract fun createShader(size: Long): Shader
}
