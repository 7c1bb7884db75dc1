/*
 * Adds no members of its own, so all of its behavior comes from AbstractReader.
 */
package unnamed;

public final class ViewStub2 extends AbstractReader {
}
