/*
 * Reports a failure updating interests, with its Throwable, as an InterestsResponse.
 */
package com.ralletix.model.business

class FailureUpdatingInterests(val throwable: Throwable) :
  InterestsResponse()
