package unnamed

/** The server side of the advert list screen: its adverts, removing one, and recording a contact. */
interface AdvertListRepository {
    suspend fun adverts(): List<AdvertModel>

    suspend fun remove(advertId: String): Boolean

    suspend fun contacted(advertId: String)
}
