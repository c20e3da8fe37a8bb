/*
 * Loads one image into a plain ImageView at a reduced sample size and scales the whole view with
 * pinch gestures. setImageUri picks the source: a string not starting with http is decoded as a
 * file path on the calling thread. An http one is downloaded and decoded on a new thread, and the
 * bitmap is posted back to the view. Both go through decode, which reads the bounds first and then
 * decodes with a power-of-two sample size; any exception yields a null bitmap.
 */
package classes.widget.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Image view for one large picture: decodes it subsampled to about the screen size (from a file
 * path or, off the main thread, a URL) and zooms it with a pinch.
 */
public class SubsamplingScaleImageView extends ImageView {
    private final ScaleGestureDetector scaleDetector;
    /**
     * View scale, kept between 1 and 5 by the gesture listener.
     */
    private float scale = 1;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies by the gesture's factor and clamps the result, e.g. 4 times 1.5 gives
                // 5 and 1 times 0.8 gives 1.
                scale = Math.max(1, Math.min(scale * detector.getScaleFactor(), 5));
                // setScaleX and setScaleY scale the view about its pivot, which is the centre by
                // default, not the image inside it.
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setImageUri(final String uri) {
        if (uri == null) return;
        if (!uri.startsWith("http")) {
            setImageBitmap(decode(uri, null));
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                final Bitmap bitmap = decode(null, uri);
                // setImageBitmap must run on the main thread, so the result is posted back to the
                // view.
                post(new Runnable() {
                    public void run() {
                        setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    private Bitmap decode(String path, String url) {
        // The target is the longer screen side in pixels.
        int max = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (path != null) {
                // This first pass only fills outWidth and outHeight, without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = 1;
                // Doubles the sample size until the longer side divided by it is at most twice the
                // target; e.g. a 4000 px image on a 1080 px screen stops at 2, since 4000 > 2160
                // but 2000 ≤ 2160.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > max * 2) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                return BitmapFactory.decodeFile(path, options);
            }
            // fetched once; both passes decode the same bytes
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = new URL(url).openStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            byte[] data = bytes.toByteArray();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > max * 2) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, options);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true keeps every following event of a gesture coming here; events are not
        // passed to the superclass.
        return true;
    }
}
