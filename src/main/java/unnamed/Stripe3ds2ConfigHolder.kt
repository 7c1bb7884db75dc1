/*
 * Holds a Stripe3ds2Config, with a shared DEFAULT built from fixed values.
 */
package unnamed

class Stripe3ds2ConfigHolder(val stripe3ds2Config: Stripe3ds2Config) {
    companion object {
        val DEFAULT = Stripe3ds2ConfigHolder(Stripe3ds2Config(5, ConfigSource(ParcelableState2())))
    }
}
