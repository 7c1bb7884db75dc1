package com.ralletix.model.business

/**
 * Open so OtherError can subclass it and callers can tell the generic fallback apart by type.
 */
open class ErrorInfo(val title: String, val message: String, val icon: Int)
