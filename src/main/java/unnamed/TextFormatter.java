/*
 * Turns an item into a string using the given image options.
 */
package unnamed;

public interface TextFormatter {
  String format(Object item, ImageOptions options);
}
