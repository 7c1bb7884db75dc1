/*
 * Interface extending BaseElement that declares no members of its own.
 */
package unnamed;

public interface Retainable
extends BaseElement {
}
