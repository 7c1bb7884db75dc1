package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose as Tl0

/**
 * Each field is bound by the name in its annotation and can only be set from inside the class.
 */
internal class Ws {

    @Tl0
    @SerializedName("title")
    var title: String = ""
        private set

    @Tl0
    @SerializedName("message")
    var message: String = ""
        private set

    @Tl0
    @SerializedName("etemplate")
    var template: String = ""
        private set
}
