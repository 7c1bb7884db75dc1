/*
 * Sealed base, so subclasses exist only in this package and module.
 */
package com.ralletix.model.business

sealed class SearchFromDbResponse
