/*
 * Outcomes of biometrics operations: a loaded list of items, a completed update, or no operation.
 */
package com.ralletix.model.business

import unnamed.BiometricsItem

sealed class BiometricsResponse {
    data class Loaded(val items: List<BiometricsItem>) : BiometricsResponse()
    object Updated : BiometricsResponse()
    /**
     * The name is qualified because this nested object shadows the top-level NoOp type.
     */
    object NoOp : BiometricsResponse(), com.ralletix.model.business.NoOp
}
