/*
 * Sealed result for label operations: Load only has a Success with colour items and an optional
 * selected index, while CreateNew and Update each carry a Success or a Failure message.
 */
package com.ralletix.model.business

sealed class SingleLabelResponse {

    sealed class Load : SingleLabelResponse() {
        data class Success(
            val items: List<ColorItem>,
            val selectedColorIndex: Int?
        ) : Load()
    }

    sealed class CreateNew : SingleLabelResponse() {
        data class Success(val label: Label) : CreateNew()
        data class Failure(val message: String) : CreateNew()
    }

    sealed class Update : SingleLabelResponse() {
        data class Success(val label: Label) : Update()
        data class Failure(val message: String) : Update()
    }

    /**
     * The interface is fully qualified because the bare name NoOp here would refer to this nested
     * object.
     */
    object NoOp : SingleLabelResponse(), com.ralletix.model.business.NoOp
}
