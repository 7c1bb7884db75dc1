/*
 * Holds a shared TextFlagOptions instance built with false as its only argument.
 */
package unnamed;

public abstract class DefaultFlags {

    public static final TextFlagOptions DEFAULT_OPTIONS = new TextFlagOptions(false);
}
