/*
 * Interest list entry for typed-in text, which is also passed to the base constructor.
 */
package com.ralletix.model.business

data class FreeTextInterestItem(val interest: String) : InterestListItem(
    interest
)
