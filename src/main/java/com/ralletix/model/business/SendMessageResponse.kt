package com.ralletix.model.business

/**
 * Responses from sending a message.
 */
sealed class SendMessageResponse
