/*
 * Reports a failed home refresh with its Throwable as a HomeResponse.
 */
package com.ralletix.model.business

class FailureRefreshingHome(val throwable: Throwable) : HomeResponse()
