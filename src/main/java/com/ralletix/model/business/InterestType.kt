/*
 * Three interest kinds; each constant's ordinal follows declaration order.
 */
package com.ralletix.model.business

enum class InterestType {
    Interest,
    Suggestion,
    FreeText,
}
