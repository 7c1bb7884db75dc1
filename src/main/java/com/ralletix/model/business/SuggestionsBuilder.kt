/*
 * Gives unnamed.SuggestionsBuilder the name SuggestionsBuilder in this package.
 */
package com.ralletix.model.business

typealias SuggestionsBuilder = unnamed.SuggestionsBuilder
