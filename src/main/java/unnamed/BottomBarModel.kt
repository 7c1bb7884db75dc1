package unnamed

/** The bottom bar of a post-advert page: its main button and an optional second one (back or skip). */
data class BottomBarModel(val primary: KeyedText?, val secondary: KeyedText?) : java.io.Serializable
