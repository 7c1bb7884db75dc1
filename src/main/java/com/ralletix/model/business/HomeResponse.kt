/*
 * Sealed base for home results; it declares no shared members.
 */
package com.ralletix.model.business

sealed class HomeResponse
