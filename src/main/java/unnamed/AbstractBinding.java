/*
 * Declares an abstract subclass of ArgsBase that adds no members, for other types to extend.
 */
package unnamed;

public abstract class AbstractBinding extends ArgsBase {
}
