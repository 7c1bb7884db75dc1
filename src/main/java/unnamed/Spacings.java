/*
 * Holds one shared Spacing, built once at class load by the layout helper from the arguments 3 and
 * 0.0f.
 */
package unnamed;

public abstract class Spacings {
    public static final Spacing SPACING_3 = androidx.compose.foundation.layout.a.a(3, 0.0f);
}
