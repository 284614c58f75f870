/*
 * Tests ImageLoader against a local HTTP server that serves a generated 640x400 PNG in full at one
 * path, and at another sends half of it and then fails. Each test calls displayImage and then
 * drains the loader's executor and the main looper before asserting, so the download, the disk
 * write and the posted UI update have all run. The tests check four things. The placeholder shows
 * first and the full-size bitmap after download. The downloaded bytes are saved through DiskCache.
 * A second display comes back at once and scaled. Failed or truncated downloads leave the
 * placeholder and write no file.
 */
package com.obdeto.climboverbadhill.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.obdeto.climboverbadhill.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private HttpServer server;
    private byte[] png;
    private Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // An all-black RGB image encoded as PNG; only its bytes and its 640x400 size are checked
        // later.
        ImageIO.write(new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB), "png", bytes);
        png = bytes.toByteArray();
        // Port 0 lets the system pick a free port, which url() reads back, so parallel runs never
        // clash on a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photo.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        // A length of 0 makes HttpServer send a chunked body of any length, so the client gets
        // status 200 and half the PNG before the thrown exception drops the connection mid-stream.
        server.createContext("/cut.png", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(png, 0, png.length / 2);
            exchange.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * shutdown lets queued downloads finish but accepts no new tasks, so a loader cannot load
     * again after this. The looper is idled only after termination, so that bitmaps posted back to
     * the main thread are applied before the asserts.
     */
    private void finishLoads(ImageLoader loader) throws InterruptedException {
        loader.executorService.shutdown();
        assertTrue(loader.executorService.awaitTermination(30, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tells which resource a drawable was built from; this is how the tests recognise the
     * placeholder.
     */
    private int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void displaysPlaceholderThenDownloadThenScaledMemoryHit() throws Exception {
        ImageLoader loader = new ImageLoader(context);
        ImageView view = new ImageView(context);
        String url = url("/photo.png");

        loader.displayImage(url, view);
        assertEquals(R.drawable.ic_launcher, shownResource(view));

        finishLoads(loader);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(640, shown.getWidth());
        assertEquals(400, shown.getHeight());
        File cached = new DiskCache(context).getCacheFile(url);
        assertArrayEquals(png, Files.readAllBytes(cached.toPath()));

        ImageView second = new ImageView(context);
        // No finishLoads here, so this bitmap must come back synchronously, and it is 480x260
        // rather than the 640x400 the download showed.
        loader.displayImage(url, second);
        Bitmap fromMemory = ((BitmapDrawable) second.getDrawable()).getBitmap();
        assertEquals(480, fromMemory.getWidth());
        assertEquals(260, fromMemory.getHeight());
    }

    @Test
    public void failedOrCutShortDownloadKeepsPlaceholderAndCachesNothing() throws Exception {
        // No context is registered for /missing.png, so HttpServer answers 404; /cut.png gives a
        // 200 with a truncated body.
        for (String path : new String[] { "/missing.png", "/cut.png" }) {
            ImageLoader loader = new ImageLoader(context);
            ImageView view = new ImageView(context);

            loader.displayImage(url(path), view);
            finishLoads(loader);

            assertEquals(path, R.drawable.ic_launcher, shownResource(view));
            assertFalse(path, new DiskCache(context).getCacheFile(url(path)).exists());
        }
    }

    @Test
    public void diskCacheUsesExternalStorageOnlyWhenMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File external = new File(Environment.getExternalStorageDirectory(), "ImageCache/Images");
        // DiskCache names each file by the URL's String.hashCode, under ImageCache/Images on
        // mounted external storage.
        assertEquals(new File(external, String.valueOf("a".hashCode())), new DiskCache(context).getCacheFile("a"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // With external storage unmounted, the same name is used under the app's own cache
        // directory.
        assertEquals(new File(context.getCacheDir(), String.valueOf("a".hashCode())), new DiskCache(context).getCacheFile("a"));
    }
}
