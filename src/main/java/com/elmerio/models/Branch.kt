package com.elmerio.models

/** A store branch as a branch row shows it: open state, preparation time, working hours, address. */
data class Branch(
    val name: String? = null,
    val isOpen: Boolean? = null,
    val preparationTime: Any? = null,
    val closestTime: ClosestTime? = null,
    val formatted: Formatted? = null,
    val isSelected: Boolean = false
) {
    /** The nearest working hours, shown while the branch is closed. */
    data class ClosestTime(val from: String? = null, val to: String? = null)

    data class Formatted(val addressOne: String? = null)
}
