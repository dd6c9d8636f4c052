/*
 * Computes the ratio of this screen's width in dp to the 360dp design and multiplies a view's text
 * size, paddings, positive width and height, and margins by it. scaleContentView walks a view tree
 * depth first, scaling each group before its children. Scaling is not idempotent: running it twice
 * on the same tree applies the ratio twice.
 */
package com.zalnemex.stu.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales views laid out for the 720px-wide design (360dp at xhdpi) to the width of this screen:
 * fixed sizes, margins, paddings and text sizes. Sizes given as match_parent/wrap_content stay.
 */
public class AbViewUtil {

    private static final float DESIGN_WIDTH_DP = 360f;

    public static void scaleContentView(ViewGroup contentView) {
        scaleView(contentView);
        for (int i = 0; i < contentView.getChildCount(); i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof ViewGroup) {
                scaleContentView((ViewGroup) child);
            } else {
                scaleView(child);
            }
        }
    }

    public static void scaleView(View view) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // Example: 1080px at density 3 gives 1080 / 1080 = 1, and nothing changes; 1080px at
        // density 2.625 gives about 1.143.
        float scale = dm.widthPixels / (DESIGN_WIDTH_DP * dm.density);
        if (scale == 1f) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize is in pixels, so the new size is set in pixels too.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        view.setPadding(scale(view.getPaddingLeft(), scale), scale(view.getPaddingTop(), scale),
                scale(view.getPaddingRight(), scale), scale(view.getPaddingBottom(), scale));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        // match_parent and wrap_content are negative and zero means no size, so only positive
        // sizes are scaled.
        if (params.width > 0) {
            params.width = scale(params.width, scale);
        }
        if (params.height > 0) {
            params.height = scale(params.height, scale);
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.setMargins(scale(margins.leftMargin, scale), scale(margins.topMargin, scale),
                    scale(margins.rightMargin, scale), scale(margins.bottomMargin, scale));
        }
        view.setLayoutParams(params);
    }

    private static int scale(int px, float scale) {
        // Rounds to the nearest pixel: 10px at 1.143 becomes 11.
        return Math.round(px * scale);
    }
}
