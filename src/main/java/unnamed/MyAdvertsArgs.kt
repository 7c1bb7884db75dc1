package unnamed

import java.io.Serializable

/** Arguments of the my adverts screen: whether it lists the rooms offered (a camera on its cards' placeholders; the list pages). */
data class MyAdvertsArgs(val useCamera: Boolean) : Serializable {
    /** The adverts handler's flag: set on the second tab, the wanted adverts. */
    val showWanted: Boolean get() = !useCamera
}
