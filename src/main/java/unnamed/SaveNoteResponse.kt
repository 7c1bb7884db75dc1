package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The server's answer to saving a conversation note. */
class SaveNoteResponse(
    @field:Expose
    @field:SerializedName("success")
    private val success: Int = 0,
) {
    fun isSuccessful(): Boolean = success == 1
}
