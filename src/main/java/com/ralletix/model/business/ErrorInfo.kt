package com.ralletix.model.business

/**
 * Open so OtherError can subclass it and callers can tell the generic fallback apart by type.
 */
open class ErrorInfo(val title: String, val message: String, val icon: Int) {
    // The order the unnamed translator and its callers construct it in.
    constructor(icon: Int, title: String, message: String) : this(title, message, icon)
}
