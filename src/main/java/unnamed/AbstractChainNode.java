/*
 * Declares an abstract Chainable whose subclasses must supply the following Chainable.
 */
package unnamed;

public abstract class AbstractChainNode extends Chainable {
    public abstract Chainable getNext();
}
