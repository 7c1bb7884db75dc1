/*
 * Declares two shared DependencyHolder constants, each built with the argument 14.
 */
package unnamed;

public abstract class CreatorHolder {
   public static final DependencyHolder PRIMARY_CREATOR = new DependencyHolder(14);
   public static final DependencyHolder SECONDARY_CREATOR = new DependencyHolder(14);
}
