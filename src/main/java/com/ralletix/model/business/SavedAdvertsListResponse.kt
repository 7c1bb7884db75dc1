/*
 * Sealed parent of saved-adverts results such as RemovingAdvertFailed and SavedAdvertNoOp.
 */
package com.ralletix.model.business

sealed class SavedAdvertsListResponse
