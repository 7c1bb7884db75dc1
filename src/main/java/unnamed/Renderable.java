/*
 * Area event type for renderable items that adds nothing to AreaEvent.
 */
package unnamed;

public interface Renderable extends AreaEvent {
}
