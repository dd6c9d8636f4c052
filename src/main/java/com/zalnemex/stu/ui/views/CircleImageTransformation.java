/*
 * Takes the largest centred square, e.g. a 300x200 image gives a 200 square from x 50, y 0, and
 * draws it as a filled circle of radius size/2 onto a transparent bitmap.
 */
package com.zalnemex.stu.ui.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Crops a Picasso image to a centred circle.
 */
public class CircleImageTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return source itself when nothing is cropped, so source is recycled
        // only when a new square was made.
        if (square != source) {
            source.recycle();
        }
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        new Canvas(result).drawCircle(r, r, r, paint);
        square.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so images with and without this transformation
        // are cached apart.
        return "circle";
    }
}
