package com.elmerio.models

/** A product's ratings: the average, how many rated, and how many gave each star count (5 to 1). */
data class RatingSummary(
    val average: Double? = null,
    val count: Int? = null,
    val stars: Map<Int, Int>? = null,
)
