/*
 * A closed set of four serializable singletons, allowing exhaustive when checks.
 */
package com.ralletix.model.business

import java.io.Serializable

sealed class Occupation : Serializable {
    object Student : Occupation()
    object Professional : Occupation()
    object StudentsAndProfessionals : Occupation()
    object Other : Occupation()
}
