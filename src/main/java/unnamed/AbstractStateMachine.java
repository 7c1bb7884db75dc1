/*
 * Declares an abstract base that adds nothing to the StateMachine interface.
 */
package unnamed;

public abstract class AbstractStateMachine implements StateMachine {
}
