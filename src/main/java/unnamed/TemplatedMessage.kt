/*
 * Gson model for title, message and template text. With private setters, only Gson fills these
 * fields, and any key missing from the JSON leaves an empty string.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

internal class TemplatedMessage {

    @Expose
    @SerializedName("title")
    var title: String = ""
        private set

    @Expose
    @SerializedName("message")
    var message: String = ""
        private set

    @Expose
    @SerializedName("etemplate")
    var template: String = ""
        private set
}
