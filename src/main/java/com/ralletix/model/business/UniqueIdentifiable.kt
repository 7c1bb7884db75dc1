package com.ralletix.model.business

/**
 * uniqueId tells list rows apart, independent of their content.
 */
interface UniqueIdentifiable {
    val uniqueId: String
}
