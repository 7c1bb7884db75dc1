package unnamed

/** A result holding a list of adverts. */
interface AdvertListResult {
    fun getAdverts(): List<*>

    fun isValid(): Boolean
}
