/*
 * A singleton header source with a fixed user agent. toJson renders HeadersFactory's base headers,
 * not this object's headers map, as a flat JSON object.
 */
package unnamed

object StripeHeaders : HeadersFactory() {
    override val headers: Map<String, String> = MapUtil.create()

    override val userAgent: String = "Stripe/v1 AndroidBindings/20.21.0"

    public override fun toJson(): String {
        return "{" + HeadersFactory.baseHeaders().entries.map { "\"${it.key}\":\"${it.value}\"" }
            .joinToString(",") + "}"
    }
}
