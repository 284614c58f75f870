/*
 * Shows remote images in ImageViews from three sources: an in-memory cache, files under DiskCache,
 * and an HTTP download written into that disk file. On a memory miss, displayImage sets a
 * placeholder and submits a PhotosLoader to a five-thread pool. The loader gets the bitmap through
 * getBitmap, stores it in memoryCache and posts a BitmapDisplayer through the handler.
 * imageViewUrls keeps the latest URL requested for each view, so a recycled view skips an older
 * request.
 */
package com.obdeto.climboverbadhill.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.obdeto.climboverbadhill.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    MemoryCache memoryCache = new MemoryCache();
    /**
     * Weak keys let a discarded ImageView drop out of the map; the wrapper is synchronized because
     * loader threads read it while the caller's thread writes it.
     */
    private Map<ImageView, String> imageViewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    DiskCache diskCache;
    ExecutorService executorService;
    /**
     * Created with no arguments, so it posts to the looper of the thread that constructs this
     * ImageLoader; construct it on the UI thread.
     */
    Handler handler = new Handler();
    final int placeholderResId = R.drawable.ic_launcher;

    public ImageLoader(Context context) {
        this.diskCache = new DiskCache(context);
        // At most five requests load at once; further ones wait in the pool's queue.
        executorService = Executors.newFixedThreadPool(5);
    }

    public void displayImage(String url, ImageView imageView) {
        // Store ImageView url
        imageViewUrls.put(imageView, url);

        // Check image exists in the cache
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            // Memory hits are drawn scaled to 480x260, while a bitmap arriving through
            // BitmapDisplayer is set at its decoded size.
            imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 480, 260, true));
        }
        else {
            queuePhoto(url, imageView);
            imageView.setImageResource(placeholderResId);
        }
    }

    private void queuePhoto(String url, ImageView imageView) {
        ImageRequest request = new ImageRequest(url, imageView);
        executorService.submit(new PhotosLoader(request));
    }

    private Bitmap getBitmap(String url) {
        File f = diskCache.getCacheFile(url);

        // Check disk cache
        Bitmap b = decodeFile(f);
        if (b != null) return b;

        // Fetch external file
        try {
            URL external = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) external.openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            // A failed connect or an error response throws here and lands in the catch below.
            InputStream stream = connection.getInputStream();
            OutputStream output = new FileOutputStream(f);
            try {
                StreamUtils.copyStream(stream, output);
            } finally {
                output.close();
                stream.close();
                connection.disconnect();
            }
            return decodeFile(f);
        }
        catch (Throwable error) {
            error.printStackTrace();
            // A download cut short leaves no partial file for the disk cache to serve.
            f.delete();
            // Catching Throwable also catches OutOfMemoryError, and the memory cache is then
            // cleared.
            if (error instanceof OutOfMemoryError) {
                memoryCache.clear();
            }
            return null;
        }
    }

    //decodes image and scales it to reduce memory consumption
    private Bitmap decodeFile(File f) {
        try {
            //decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream stream = new FileInputStream(f);
            BitmapFactory.decodeStream(stream, null, o);
            stream.close();

            //find the correct scale value. It should be the power of 2.
            final int RequiredSize = 700;
            int width = o.outWidth, height = o.outHeight;
            int scale = 1;
            while(true) {
                // Halves both sides while each half stays at least 700, doubling scale each time:
                // 3000x2000 becomes 1500x1000 with scale 2, then stops because 1000/2 = 500 is
                // under 700. An unreadable file leaves outWidth at -1, so scale stays 1.
                if (width / 2 < RequiredSize || height / 2 < RequiredSize) {
                    break;
                }
                width /= 2;
                height /= 2;
                scale *= 2;
            }

            //decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream stream2 = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
            stream2.close();
            return bitmap;
        }
        catch (FileNotFoundException e) {
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private class ImageRequest {

        public String url;
        public ImageView imageView;

        public ImageRequest(String url, ImageView imageView) {
            this.url = url;
            this.imageView = imageView;
        }
    }

    boolean imageViewReused(ImageRequest request) {
        String tag = imageViewUrls.get(request.imageView);
        // True when the view has no recorded URL, or when a later displayImage call gave it a
        // different one.
        if (tag == null || !tag.equals(request.url)) {
            return true;
        }
        return false;
    }

    class PhotosLoader implements Runnable {

        ImageRequest request;

        PhotosLoader(ImageRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            try {
                // The first check skips the download for a view already rebound; the second check
                // skips display after a slow download.
                if (imageViewReused(request)) return;
                Bitmap bmp = getBitmap(request.url);
                // put is called even when bmp is null.
                memoryCache.put(request.url, bmp);
                if (imageViewReused(request)) return;
                BitmapDisplayer bd = new BitmapDisplayer(bmp, request);
                // Views are touched only on the handler's thread, so display is posted rather than
                // done here.
                handler.post(bd);
            }
            catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    class BitmapDisplayer implements Runnable {

        Bitmap bitmap;
        ImageRequest request;

        public BitmapDisplayer(Bitmap b, ImageRequest request) {
            bitmap = b;
            this.request = request;
        }

        @Override
        public void run() {
            // Checked again because the view can be rebound between the post and this run; a null
            // bitmap falls back to the placeholder.
            if (imageViewReused(request)) return;
            if (bitmap != null) {
                request.imageView.setImageBitmap(bitmap);
            }
            else {
                request.imageView.setImageResource(placeholderResId);
            }
        }
    }
}
