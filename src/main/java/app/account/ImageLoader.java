/*
 * Fetches a picture from a URL on a pool of two threads and decodes it there. It then posts the
 * bitmap to the main thread to set on the view. The view's tag records the last URL asked for, so
 * a late result for an earlier URL is dropped.
 */
package app.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture from its URL in the background and shows it in an image view.
 */
public final class ImageLoader {
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void load(final ImageView view, final String url) {
        // Tagging before the fetch lets the main-thread check drop results of earlier calls on the
        // same view, as with a reused row.
        view.setTag(url);
        // The old picture is cleared at once, so it doesn't show while the new one loads.
        view.setImageDrawable(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A bad URL or failed fetch is only logged, and the view stays empty.
                    e.printStackTrace();
                }
            }
        });
    }
}
