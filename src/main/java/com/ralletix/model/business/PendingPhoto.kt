/*
 * Describes a photo awaiting upload by its file path, optional caption and sort position.
 */
package com.ralletix.model.business

import java.io.Serializable

class PendingPhoto(var filePath: String, var caption: String? = null, var sortOrder: Int) : Serializable {
    /**
     * The primary constructor leaves id empty and isLocal false; only the secondary constructors
     * set them.
     */
    var id: String = ""
    var isLocal: Boolean = false

    /**
     * Sets caption to null and isLocal to true. Its leading Int keeps it apart from the primary
     * constructor.
     */
    constructor(sortOrder: Int, photoId: String, filePath: String) : this(sortOrder, photoId, filePath, null, true)

    constructor(sortOrder: Int, id: String, filePath: String, caption: String?, local: Boolean) : this(filePath, caption, sortOrder) {
        this.id = id
        this.isLocal = local
    }
}
