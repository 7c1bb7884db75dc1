/*
 * Closeable handle pairing a ComposeView with the WindowHost that shows it, so that close, or a
 * try-with-resources block, removes the view.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;

import java.io.Closeable;

public final class ComposeViewHandle implements Closeable {
    public final WindowHost windowManager;
    public final ComposeView composeView;

    public ComposeViewHandle(WindowHost windowManager, ComposeView composeView) {
        this.windowManager = windowManager;
        this.composeView = composeView;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.windowManager.removeView(this.composeView);
    }
}
