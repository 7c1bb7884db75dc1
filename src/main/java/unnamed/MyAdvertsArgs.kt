package unnamed

import java.io.Serializable

/** Arguments of the my adverts screen: whether adding a photo starts with the camera. */
data class MyAdvertsArgs(val useCamera: Boolean) : Serializable
