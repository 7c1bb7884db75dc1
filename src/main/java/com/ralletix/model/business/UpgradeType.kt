/*
 * Upgrade kinds, each with a numeric id: EARLY_BIRD is 0 and BOLD is 1.
 */
package com.ralletix.model.business

enum class UpgradeType(val id: Int) {
    EARLY_BIRD(0),
    BOLD(1);
}
