/*
 * Makes ConversationDao another name for unnamed.ConversationMessageApi in this package.
 */
package com.ralletix.model.data.dao

typealias ConversationDao = unnamed.ConversationMessageApi
