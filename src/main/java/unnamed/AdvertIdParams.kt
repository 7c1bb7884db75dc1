package unnamed

class AdvertIdParams(
        @field:Keep
        @field:SerializedName("advert_id")
        private val advertId: String
)
