/*
 * Sealed root of interest responses, so matches over it can be exhaustive.
 */
package com.ralletix.model.business

sealed class InterestsResponse
