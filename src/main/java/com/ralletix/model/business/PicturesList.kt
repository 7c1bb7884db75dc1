/*
 * Serializable data holder for a list of Picture objects, each Serializable too.
 */
package com.ralletix.model.business

import java.io.Serializable

data class PicturesList(

        val pictures : List<Picture>

) : Serializable
