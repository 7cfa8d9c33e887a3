package com.elmerio.models

/** A blog article's tag, shown as a chip. */
data class BlogTag(val name: String? = null)
