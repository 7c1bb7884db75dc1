package unnamed

import com.google.gson.annotations.SerializedName as eZ1
import com.google.gson.annotations.Expose as Tl0

/**
 * Each field is bound by the name in its annotation and can only be set from inside the class.
 */
internal class Ws {

    @Tl0
    @eZ1("title")
    var title: String = ""
        private set

    @Tl0
    @eZ1("message")
    var message: String = ""
        private set

    @Tl0
    @eZ1("etemplate")
    var template: String = ""
        private set
}
