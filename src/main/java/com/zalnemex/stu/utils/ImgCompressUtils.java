/*
 * compress turns each source path into a JPEG in the cache directory, in order, and reports
 * through the callback: compressStart first, then either compressError at the first failure or
 * compressFinish with the written files. compressFile reads the whole file into memory and decodes
 * it subsampled so its long side is at most about 1280px. It then lowers JPEG quality and halves
 * the bitmap until the bytes fit.
 */
package com.zalnemex.stu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Compresses pictures to JPEG files of at most a given size in the cache directory. Runs on the
 * calling thread.
 */
public class ImgCompressUtils {

    private static final int MAX_SIDE = 1280;

    private static ImgCompressUtils sInstance;

    /**
     * Lazily created, shared instance; synchronized so two threads cannot each create one.
     */
    public static synchronized ImgCompressUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ImgCompressUtils();
        }
        return sInstance;
    }

    public interface CompressFinishCallBack<T> {
        void compressStart(String msg);

        void compressFinish(T files);

        void compressError(String msg);
    }

    /**
     * sizeKb is a limit in kilobytes of 1024 bytes each. A null path list ends with compressFinish
     * and an empty list. Files written before a failure stay in the cache and are not reported.
     */
    public void compress(Context context, int sizeKb, List<String> paths, CompressFinishCallBack<List<File>> callBack) {
        callBack.compressStart("开始压缩图片");
        List<File> files = new ArrayList<>();
        if (paths != null) {
            long time = System.currentTimeMillis();
            for (int i = 0; i < paths.size(); i++) {
                // All files of one call share the start time and differ by index, for example
                // compress_<time>_0.jpg and compress_<time>_1.jpg.
                File out = new File(context.getCacheDir(), "compress_" + time + "_" + i + ".jpg");
                try {
                    if (!compressFile(paths.get(i), sizeKb * 1024, out)) {
                        callBack.compressError("图片压缩失败：" + paths.get(i));
                        return;
                    }
                } catch (IOException e) {
                    callBack.compressError("图片压缩失败：" + e.getMessage());
                    return;
                }
                files.add(out);
            }
        }
        callBack.compressFinish(files);
    }

    private boolean compressFile(String path, int maxBytes, File out) throws IOException {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        byte[] data = readFile(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the dimensions are read into options; no pixels are
        // allocated.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        // Doubles the sample until the long side fits. For 4000x3000: 4000 > 1280 and 2000 > 1280,
        // then 1000 fits, so sample 4 decodes about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Undecodable data ends here as a failure.
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Stops once the JPEG fits, or when quality is 10 and the bitmap is already 1x1; in that
        // last case the oversized bytes are still written. Quality falls 90, 80 ... 10, giving
        // nine tries per size.
        while (bytes.size() > maxBytes && (quality > 10 || bitmap.getWidth() > 1 || bitmap.getHeight() > 1)) {
            if (quality > 10) {
                quality -= 10;
            } else {
                // the lowest quality is still too big: halve the picture and start again
                Bitmap smaller = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
                        Math.max(1, bitmap.getHeight() / 2), true);
                bitmap.recycle();
                bitmap = smaller;
                quality = 90;
            }
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bytes.writeTo(fos);
        } finally {
            fos.close();
        }
        return true;
    }

    private byte[] readFile(String path) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        FileInputStream fis = new FileInputStream(path);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = fis.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            fis.close();
        }
        return bytes.toByteArray();
    }

    /**
     * Deletes every non-null file among the map's values; the result of each delete is not
     * checked.
     */
    public void delFile(Map<String, File> files) {
        if (files == null) {
            return;
        }
        for (File file : files.values()) {
            if (file != null) {
                file.delete();
            }
        }
    }
}
