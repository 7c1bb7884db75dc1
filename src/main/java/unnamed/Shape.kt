package unnamed

/** A filled bar or block drawn beside an item: width and corner radius in dp, colour resource. */
data class Shape(
    val width: Float = 0f,
    val backgroundColor: Int,
    val style: Int = 0,
    val radius: Float = 0f,
)
