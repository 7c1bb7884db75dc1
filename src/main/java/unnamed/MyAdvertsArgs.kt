package unnamed

import java.io.Serializable

/** Arguments of the my adverts screen: whether adding a photo starts with the camera. */
data class MyAdvertsArgs(val useCamera: Boolean) : Serializable {
    /** The same flag, as the adverts handler reads it: set on the second tab, the wanted adverts. */
    val showWanted: Boolean get() = useCamera
}
