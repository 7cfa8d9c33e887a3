package com.elmerio.models

/** An ordered product's parts that the order screens read. */
class OrderProduct {
    /** A file attached to an ordered product; [url] opens it. */
    data class Files(val url: String? = null)
}
