/*
 * Sealed base type for load-state responses, with no members of its own.
 */
package com.ralletix.model.business

sealed class LoadStatesResponse
