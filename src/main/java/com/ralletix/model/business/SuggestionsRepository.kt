/*
 * Makes SuggestionsRepository in this package another name for unnamed.FlowHandler.
 */
package com.ralletix.model.business

typealias SuggestionsRepository = unnamed.FlowHandler
