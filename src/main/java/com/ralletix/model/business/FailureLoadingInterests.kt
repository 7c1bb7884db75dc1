/*
 * Reports interests failing to load, with the Throwable, as an InterestsResponse.
 */
package com.ralletix.model.business

class FailureLoadingInterests(val throwable: Throwable) : InterestsResponse()
