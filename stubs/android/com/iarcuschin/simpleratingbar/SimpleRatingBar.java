/*
 * Draws a fixed five stars in one built-in colour and ignores every XML attribute, unlike the
 * library view, which reads its star count, colours and other srb_ settings from the layout.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the SimpleRatingBar library view (com.iarcuschin:simpleratingbar, served only by
 * JitPack/JCenter): a row of five stars filled up to the rating, laid out from the left or the
 * right, that takes a touch as the new rating and reports each change to its listener.
 */
public class SimpleRatingBar extends View {

    public enum Gravity { Left, Right }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private Gravity gravity = Gravity.Left;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        border.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2f);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0f, Math.min(STARS, value));
        invalidate();
        if (listener != null) listener.onRatingChanged(this, rating, fromUser);
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public Gravity getGravity() {
        return gravity;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = getWidth() / (float) STARS;
            float x = gravity == Gravity.Right ? getWidth() - event.getX() : event.getX();
            // The rating is rounded up to a whole star, while the library snaps a touch to its
            // step size.
            setRating((float) Math.ceil(x / cell), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth() / (float) STARS, getHeight());
        for (int i = 0; i < STARS; i++) {
            float left = gravity == Gravity.Right ? getWidth() - (i + 1) * cell : i * cell;
            starPath(left, cell);
            float part = Math.max(0f, Math.min(1f, rating - i));
            if (part > 0f) {
                canvas.save();
                float w = cell * part;
                if (gravity == Gravity.Right) canvas.clipRect(left + cell - w, 0, left + cell, cell);
                else canvas.clipRect(left, 0, left + w, cell);
                canvas.drawPath(star, fill);
                canvas.restore();
            }
            canvas.drawPath(star, border);
        }
    }

    private void starPath(float left, float size) {
        star.reset();
        float cx = left + size / 2, cy = size / 2, outer = size * 0.45f, inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }
}
