/*
 * Gson request body that carries a label's name and colour under the keys name and color.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as ApiFieldName

data class UpdateLabelRequest(
    @Expose @ApiFieldName("name") val name: String,
    @Expose @ApiFieldName("color") val color: String
)
