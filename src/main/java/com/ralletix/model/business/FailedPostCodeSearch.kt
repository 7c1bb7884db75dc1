/*
 * A SearchPostCodeResponse variant that keeps the Throwable behind a failed post code search.
 */
package com.ralletix.model.business

class FailedPostCodeSearch(val throwable: Throwable) : SearchPostCodeResponse()
