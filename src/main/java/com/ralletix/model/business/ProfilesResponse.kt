/*
 * Sealed parent of profile results, so a when over its subtypes needs no else.
 */
package com.ralletix.model.business

sealed class ProfilesResponse
