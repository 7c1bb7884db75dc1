/*
 * Single shared Identifier object holding no state, reached through INSTANCE.
 */
package unnamed;

public final class DefaultIdentifier implements Identifier {

    public static final DefaultIdentifier INSTANCE = new DefaultIdentifier();
}
