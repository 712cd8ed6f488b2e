package com.teltario.stickerpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads the picker's thumbnails off the UI thread. A path starting with "/" is a file (external
 * stickers, type 1, and such entries of the recent list, type -1); any other path is an asset
 * ("stickers/folder/name.png"). EMPTY_STICKER is drawn as a "none" sign. Decoded bitmaps are
 * sampled down to the cell size (BitmapSizing) and kept in a BitmapCache.
 *
 * The cell's ImageView carries the path it should show as its tag, so a decode that finishes
 * after the cell was recycled for another path is dropped.
 *
 * StickerGridFragment.onDestroyView clears handler and executorService and then calls
 * clearCache(); later calls do nothing.
 */
public class ImageLoader {
    public Handler handler;
    public ExecutorService executorService;
    private final Context context;
    private final BitmapCache cache = new BitmapCache();

    public ImageLoader(Context context) {
        // The application context outlives the fragment, so queued tasks do not hold on to its
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = new Handler(Looper.getMainLooper());
        // Three daemon threads, so pending decodes never keep the process alive on their own.
        this.executorService = Executors.newFixedThreadPool(3, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "sticker-loader");
                t.setDaemon(true);
                return t;
            }
        });
    }

    /** Shows path in imageView, decoded to about reqWidth x reqHeight; type is -1, 0 or 1. */
    public void displayImage(final String path, final ImageView imageView, int type,
            final int reqWidth, final int reqHeight) {
        // The tag is set before the cache lookup, so a late decode for the cell's earlier path is
        // dropped.
        imageView.setTag(path);
        // The size is part of the key, as in "/a.png@96x96", so one path at two sizes makes two
        // entries.
        final String key = path + "@" + reqWidth + "x" + reqHeight;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Clears the recycled cell's old image until the decode lands.
        imageView.setImageDrawable(null);
        // The field is read once because onDestroyView may null it at any time.
        ExecutorService executor = executorService;
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path, reqWidth, reqHeight);
                if (bitmap == null) {
                    return;
                }
                cache.put(key, bitmap);
                // Read once for the same reason: the fragment may null it while this decode runs.
                Handler h = handler;
                if (h == null) {
                    return;
                }
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is set only if the cell still wants this path; it stays
                        // cached either way.
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public void clearCache() {
        cache.clear();
    }

    private Bitmap decode(String path, int reqWidth, int reqHeight) {
        if (StickerPickerActivity.EMPTY_STICKER.equals(path)) {
            return noneImage(reqWidth, reqHeight);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds pass fills outWidth and outHeight without allocating pixels. An unreadable
        // file leaves them non-positive, and the method returns null.
        decode(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // A zero or negative requested size decodes at full size (sample 1).
        options.inSampleSize = reqWidth > 0 && reqHeight > 0
                ? BitmapSizing.calculateInSampleSize(options, reqWidth, reqHeight) : 1;
        options.inJustDecodeBounds = false;
        // A second stream is opened here, because the bounds pass has consumed the first.
        return decode(path, options);
    }

    private Bitmap decode(String path, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            // A plain FileInputStream, not BitmapFactory.decodeFile: under Robolectric (NATIVE
            // graphics) decodeFile on these threads sometimes aborted or hung the test JVM.
            in = path.startsWith("/") ? new FileInputStream(path) : context.getAssets().open(path);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** A grey circle with a slash: "no sticker". */
    private static Bitmap noneImage(int width, int height) {
        // 96 px square when no size is given.
        int w = width > 0 ? width : 96;
        int h = height > 0 ? height : 96;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        float stroke = Math.max(2f, Math.min(w, h) / 16f);
        paint.setStrokeWidth(stroke);
        // The ring is inset by two strokes so it is not clipped. For example, at 96 px the stroke
        // is 6 and r is 36.
        float r = Math.min(w, h) / 2f - stroke * 2;
        float cx = w / 2f;
        float cy = h / 2f;
        canvas.drawCircle(cx, cy, r, paint);
        // r/√2 puts the slash ends on the circle at 45 degrees; with r = 36 that is about 25.5.
        float d = (float) (r / Math.sqrt(2));
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        return bitmap;
    }
}
