/*
 * Lets hit testing over Compose semantics nodes query a target and have it write the matches for a
 * position into a HitTestResultHolder.
 */
package unnamed;

public interface PointerHitTarget {
    public boolean isHit(androidx.compose.ui.semantics.SemanticsInfo node);

    public boolean interceptsOutOfBounds(androidx.compose.ui.Modifier.Node node);

    public int entityType();

    public void hitTest(androidx.compose.ui.semantics.SemanticsInfo node, long position, HitTestResultHolder result, boolean isTouch, boolean inLayer);
}
