package unnamed;

public interface PointerHitTarget {
    public boolean isHit(androidx.compose.ui.node.a node);

    public boolean accepts(PointerInputFilter filter);

    public int getLayer();

    public void hitTest(androidx.compose.ui.node.a node, long position, HitTestResultHolder result, boolean isTouch, boolean inLayer);
}
