package com.elmerio.models

/** An image by its url: an uploaded file of an option or a gift, or a picked picture. */
data class ImageModel(val url: String? = null)
