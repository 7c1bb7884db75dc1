/*
 * Marks whether a user offers a room, seeks one, or both.
 */
package com.ralletix.model.business

enum class UserType {
    OFFERER,
    SEEKER,
    OFFERER_AND_SEEKER,
}
