/*
 * Drawing surface interface covering transforms, clipping, save and restore, layers, Z toggles,
 * and drawing shapes and images. The two static helpers clip to a path or a rectangle by calling
 * the matching abstract method with clip operation 1. Implementations decide what that operation
 * value means.
 */
package unnamed;

public interface DrawCommands {
  static void clipPathIntersect(DrawCommands other, GraphicsPath path) {
    other.clipPath(path, 1);
  }

  /**
   * Passes the bounds fields on in left, top, right, bottom order.
   */
  static void clipRectIntersect(DrawCommands other, Bounds bounds) {
    float bottom = bounds.bottom;
    float top = bounds.top;
    other.clipRect(bounds.left, top, bounds.right, bottom, 1);
  }

  void translate(float dx, float dy);
  void rotate(float degrees);
  void drawCircle(float radius, long center, PaintWrapper paint);
  void clipPath(GraphicsPath path, int clipOp);
  void clipRect(float left, float top, float right, float bottom, int clipOp);
  void scale(float sx, float sy);
  void drawImage(BitmapHolder image, long topLeft, PaintWrapper paint);
  void drawImageRect(BitmapHolder image, long srcOffset, long srcSize, long destOffset, long destSize, PaintWrapper paint);
  void drawPath(GraphicsPath path, PaintWrapper paint);
  void save();
  void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintWrapper paint);
  void restore();
  void drawLine(long start, long end, PaintWrapper paint);
  void enableZ();
  void saveLayer(Bounds bounds, PaintWrapper paint);
  void drawRect(float left, float top, float right, float bottom, PaintWrapper paint);
  void concat(float[] matrix);
  void disableZ();
  void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintWrapper paint);
}
