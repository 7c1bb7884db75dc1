/*
 * Copies a TextView's text direction heuristic onto a StaticLayout.Builder and reports whether the
 * view scrolls horizontally, using the platform getters directly.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextLayoutCompatImpl extends TextLayoutBase {

    @Override
    public void applyTextDirection(StaticLayout.Builder staticLayoutBuilder,
            TextView textView) {
        staticLayoutBuilder.setTextDirection(textView.getTextDirectionHeuristic());
    }

    @Override
    public boolean isScrollable(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
