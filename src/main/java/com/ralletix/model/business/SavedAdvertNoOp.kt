/*
 * Singleton SavedAdvertsListResponse case with no data that also implements NoOp.
 */
package com.ralletix.model.business

object SavedAdvertNoOp : SavedAdvertsListResponse(), NoOp
