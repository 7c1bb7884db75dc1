/*
 * Reports a profile details load failure with its Throwable as a ProfilesResponse.
 */
package com.ralletix.model.business

class FailureLoadingProfileDetails(val throwable: Throwable) : ProfilesResponse()
