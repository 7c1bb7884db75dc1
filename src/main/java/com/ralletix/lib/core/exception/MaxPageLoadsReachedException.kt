package com.ralletix.lib.core.exception

/**
 * Marks that no more result pages may be loaded; carries no message or cause.
 */
class MaxPageLoadsReachedException : Exception()
