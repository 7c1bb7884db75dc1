/*
 * Load-states result carrying the loaded list of State objects.
 */
package com.ralletix.model.business

data class StatesLoaded(val states: List<State>) : LoadStatesResponse()
