package com.like;

/** Stand-in for the LikeButton library's listener: told when the button turns liked or unliked. */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
