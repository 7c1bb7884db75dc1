/*
 * Reports a failed renewal with its Throwable; not a data class, so equality is by identity.
 */
package com.ralletix.model.business

class FailedToRenew(val throwable: Throwable): MyAdvertResponse()
