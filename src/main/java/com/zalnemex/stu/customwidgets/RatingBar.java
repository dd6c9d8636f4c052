/*
 * Keeps one rating value, always a multiple of 0.5 between 0 and 5. Touches go through setStar,
 * and only a changed value is passed on, so a drag notifies the listener once per step. Drawing
 * rebuilds one shared star path for each slot and fills every whole star up to the value. For a
 * trailing .5 it draws a second fill clipped to the star's left half.
 */
package com.zalnemex.stu.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars rated in half steps: a touch on a star's left half gives x.5, on its right half x.0.
 * setClickable(false) makes it read-only.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = Color.parseColor("#F3961A");
    private static final int EMPTY_COLOR = Color.parseColor("#DDDDDD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Starts at 0. setStar is the only writer, so the value stays on a half step.
     */
    private float mStar;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    // Setting the rating in code notifies the listener too, the same as a touch.
    public void setStar(float star) {
        // Rounds to the nearest half and clamps: 3.3 → round(6.6) = 7 → 3.5, 3.2 → 3.0, 7 → 5, and
        // -1 → 0.
        mStar = Math.max(0, Math.min(STAR_COUNT, Math.round(star * 2) / 2f));
        invalidate();
        if (mListener != null) {
            mListener.onRatingChange(mStar);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star wants 24dp, rounded to whole pixels. At density 2 that is 48 px, so the bar
        // wants 240 px plus padding, and resolveSize then fits this to the parent's spec.
        int starSize = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float width = starWidth();
            // Before layout the width is 0, so the touch is consumed but ignored.
            if (width <= 0) {
                return true;
            }
            float x = event.getX() - getPaddingLeft();
            // With 48 px stars, x = 100 gives index 2 and an offset of 4, which is under 24, so
            // the rating is 2.5. x = 130 gives an offset of 34, so 3.0. A touch left of the bar
            // clamps to index 0 and gives 0.5, so a touch can never set 0.
            int index = (int) Math.max(0, Math.min(STAR_COUNT - 1, Math.floor(x / width)));
            float star = x - index * width < width / 2 ? index + 0.5f : index + 1f;
            if (star != mStar) {
                setStar(star);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Calling performClick on release lets click listeners and accessibility see the
                // touch.
                performClick();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = starWidth();
        // A star fits the smaller of its slot width and the content height. Its outer radius is
        // 0.45 of that, so it stays inside the clip box, which is one size wide.
        float size = Math.min(width, getHeight() - getPaddingTop() - getPaddingBottom());
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + width * i + width / 2;
            buildStar(cx, cy, size * 0.45f);
            mPaint.setColor(i + 1 <= mStar ? FILLED_COLOR : EMPTY_COLOR);
            canvas.drawPath(mStarPath, mPaint);
            // An exact float compare works here because the value is always a whole or half
            // number, and both are exact in binary.
            if (i + 0.5f == mStar) {
                // half star: fill only the left half
                canvas.save();
                canvas.clipRect(cx - size / 2, cy - size / 2, cx, cy + size / 2);
                mPaint.setColor(FILLED_COLOR);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        mStarPath.reset();
        for (int p = 0; p < 10; p++) {
            // Ten points 36° apart, starting at the top and alternating between the outer radius
            // and an inner radius of 0.4 × outer.
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (p == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
