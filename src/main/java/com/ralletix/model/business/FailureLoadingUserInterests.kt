/*
 * Reports the user's interests failing to load; it shares InterestsResponse with
 * FailureLoadingInterests.
 */
package com.ralletix.model.business

class FailureLoadingUserInterests(val throwable: Throwable) :
  InterestsResponse()
