/*
 * List node used as a head sentinel; it prints as <Head>.
 */
package unnamed;

public final class HeadMarker extends ListNode {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
