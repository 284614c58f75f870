package com.obdeto.climboverbadhill.cache;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Decoded bitmaps by URL. Loader threads put while the UI thread gets, so the map is synchronized;
 * a failed load is stored as null and reads back as a miss.
 */
public class MemoryCache {

    /**
     * Loader threads put while the UI thread gets, so every access goes through the synchronized
     * wrapper.
     */
    private Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

    public Bitmap get(String url) {
        return cache.get(url);
    }

    /**
     * A null bitmap is stored as an entry, so get returns null for it exactly as for a URL never
     * put.
     */
    public void put(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

    public void clear() {
        cache.clear();
    }
}
