/*
 * Declares nine shared ButtonStyles constants, five lettered styles and four for margins and text
 * input. Each is built by the same no-argument constructor and kept in its own static final field,
 * created once when the class loads.
 */
package unnamed;

public final class ButtonStyles extends ItemId2 {
    public static final ButtonStyles STYLE_F = new ButtonStyles();
    public static final ButtonStyles STYLE_G = new ButtonStyles();
    public static final ButtonStyles STYLE_H = new ButtonStyles();
    public static final ButtonStyles STYLE_I = new ButtonStyles();
    public static final ButtonStyles STYLE_J = new ButtonStyles();
    public static final ButtonStyles TOP_MARGIN = new ButtonStyles();
    public static final ButtonStyles HEADER_MARGIN = new ButtonStyles();
    public static final ButtonStyles BOTTOM_MARGIN = new ButtonStyles();
    public static final ButtonStyles TEXT_INPUT = new ButtonStyles();
}
