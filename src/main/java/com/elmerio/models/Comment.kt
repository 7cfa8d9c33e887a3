package com.elmerio.models

/** A customer's comment on a product or page, with the store's replies. */
data class Comment(
    val id: Long = 0,
    val name: String? = null,
    val content: String? = null,
    val rating: Int? = null,
    val hasOrder: Boolean? = null,
    val likesCount: Int? = null,
    val isLiked: Boolean? = null,
    val replies: List<Reply>? = null,
    val images: List<String>? = null,
) {
    data class Reply(val content: String? = null)

    /** The stars and the "has order" badge belong to a comment by a customer who ordered. */
    fun showRatingContainer(): Boolean = hasOrder == true

    fun showReplyContainer(): Boolean = !replies.isNullOrEmpty()

    fun showImagesContainer(): Boolean = !images.isNullOrEmpty()

    /** Whether the signed-in customer likes this comment, as the store sent it. */
    suspend fun checkIfLike(): Boolean = isLiked == true
}
