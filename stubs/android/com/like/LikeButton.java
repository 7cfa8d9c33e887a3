/*
 * Unlike the library, this stub reads no like_drawable or unlike_drawable attribute from XML, so
 * the icon stays empty until code sets the drawables.
 */
package com.like;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the LikeButton library view (com.github.jd-alexander:LikeButton, served only by
 * JitPack): a toggle that shows the like or unlike drawable and reports each tap to its
 * OnLikeListener. No burst animation.
 */
public class LikeButton extends FrameLayout {
    private final ImageView icon;
    private Drawable likeDrawable;
    private Drawable unlikeDrawable;
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) listener.liked(this);
                else listener.unLiked(this);
            }
        });
    }

    public void setLikeDrawable(Drawable drawable) {
        likeDrawable = drawable;
        showState();
    }

    public void setUnlikeDrawable(Drawable drawable) {
        unlikeDrawable = drawable;
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        showState();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    private void showState() {
        icon.setImageDrawable(liked ? likeDrawable : unlikeDrawable);
    }
}
