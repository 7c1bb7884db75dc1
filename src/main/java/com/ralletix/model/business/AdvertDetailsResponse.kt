/*
 * Sealed base that AdvertDetailLoaded and the hidden and unhidden singletons extend.
 */
package com.ralletix.model.business

sealed class AdvertDetailsResponse
