package com.ralletix.model.business

import unnamed.ListDiff

/**
 * Implementers supply the list together with the diff that produced it.
 */
interface AdvertsWithDiff {

    val adverts: List<AdvertItem>

    val advertsDiff: ListDiff
}
