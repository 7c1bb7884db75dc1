/*
 * A send-message result that carries a hasExternalLinks flag for the caller.
 */
package com.ralletix.model.business

class MessageSent(val hasExternalLinks: Boolean) : SendMessageResponse()
