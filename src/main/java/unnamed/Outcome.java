/*
 * Declares an empty abstract subtype of BasePolicy with no members.
 */
package unnamed;

public abstract class Outcome extends BasePolicy {}
