/*
 * An empty class that holds no state and declares no members.
 */
package com.ralletix.model.business

class LocationSearchState
