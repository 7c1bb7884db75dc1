/*
 * Outcomes for captioned images: loaded items, a caption set for a file path, or no operation.
 */
package com.ralletix.model.business

import unnamed.CaptionListItem as Image

sealed class CaptionResponse {
    data class Loaded(val items: List<Image>) : CaptionResponse()
    data class NewCaption(val filePath: String, val caption: String?) : CaptionResponse()
    object NoOp : CaptionResponse(), com.ralletix.model.business.NoOp
}
