package com.elmerio.models

/** A product tag, shown as a chip. */
data class Tag(val name: String? = null)
