/*
 * Reports a failed message send with its Throwable as a SendMessageResponse.
 */
package com.ralletix.model.business

class FailureSendingMessage(val throwable: Throwable) : SendMessageResponse()
