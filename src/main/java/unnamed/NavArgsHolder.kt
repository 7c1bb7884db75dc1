/*
 * Wraps a ModePair as the arguments object of NavArgsContract.
 */
package unnamed

public class NavArgsHolder(
    public val args: ModePair,
) : NavArgsContract
