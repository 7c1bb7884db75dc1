/*
 * Declares ResultsStateHolder, an empty class that has no members or behaviour.
 */
package com.ralletix.model.business.filters.state

class ResultsStateHolder
