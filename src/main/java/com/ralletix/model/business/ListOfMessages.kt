/*
 * Plain data wrapper holding a list of Message values.
 */
package com.ralletix.model.business

data class ListOfMessages(
    val messages: List<Message>
)
