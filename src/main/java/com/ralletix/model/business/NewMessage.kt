/*
 * Immutable value holding a message id, its text and a confirm flag.
 */
package com.ralletix.model.business

data class NewMessage(

    val messageId: String,

    val message: String,

    val confirm: Boolean,
)
