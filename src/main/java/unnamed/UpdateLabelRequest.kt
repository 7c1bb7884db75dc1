package unnamed

import com.google.gson.annotations.Expose as ApiField
import com.google.gson.annotations.SerializedName as ApiFieldName

/**
 * Request body for renaming or recolouring a label; both fields are always sent.
 */
data class UpdateLabelRequest(
    @ApiField @ApiFieldName("name") val name: String,
    @ApiField @ApiFieldName("color") val color: String
)
