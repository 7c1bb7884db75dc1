/*
 * A MyAdvertResponse variant that holds the Throwable raised when activation failed.
 */
package com.ralletix.model.business

class FailedToActivate(val throwable: Throwable) : MyAdvertResponse()
