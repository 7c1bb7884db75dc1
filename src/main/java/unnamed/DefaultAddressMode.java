/*
 * Single shared AddressMode object holding no state, reached through INSTANCE.
 */
package unnamed;

public final class DefaultAddressMode implements AddressMode {

    public static final DefaultAddressMode INSTANCE = new DefaultAddressMode();
}
