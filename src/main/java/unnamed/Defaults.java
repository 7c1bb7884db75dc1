/*
 * Two shared factory instances, created once when the class loads.
 */
package unnamed;

public abstract class Defaults {
   public static final PrimaryFactory firstFactory = new PrimaryFactory(1);
   public static final SecondaryFactory secondFactory = new SecondaryFactory(6);
}
