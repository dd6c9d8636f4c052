/*
 * Draws five evenly spaced dots joined by lines, centred vertically. setStatusProgress stores an
 * index and redraws; every dot with an index at or below it, plus the line leading into that dot,
 * takes the highlight colour.
 */
package com.zalnemex.stu.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of step dots joined by lines. Steps up to the progress index are highlighted.
 */
public class StatusSequenceView extends View {

    private static final int STEP_COUNT = 5;
    private static final int DONE_COLOR = Color.parseColor("#2196F3");
    private static final int TODO_COLOR = Color.parseColor("#CCCCCC");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 highlights nothing; 0 highlights only the first dot; 4 or more highlights all five.
     */
    private int mProgress = -1;

    public StatusSequenceView(Context context) {
        super(context);
    }

    public StatusSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24dp of height, which resolveSize gives up when the parent's spec forces a
        // different size.
        int height = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(6 * getResources().getDisplayMetrics().density, getHeight() / 2f);
        float cy = getHeight() / 2f;
        float left = getPaddingLeft() + radius;
        // Gap between dot centres, keeping a radius clear at each end: 720px wide, no padding and
        // density 2 give radius 12 and a gap of (720 - 12 - 12) / 4 = 174.
        float step = (getWidth() - getPaddingRight() - radius - left) / (STEP_COUNT - 1);
        mPaint.setStrokeWidth(radius / 2);
        for (int i = 0; i < STEP_COUNT; i++) {
            float cx = left + step * i;
            if (i > 0) {
                mPaint.setColor(i <= mProgress ? DONE_COLOR : TODO_COLOR);
                canvas.drawLine(cx - step, cy, cx, cy, mPaint);
            }
            mPaint.setColor(i <= mProgress ? DONE_COLOR : TODO_COLOR);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
