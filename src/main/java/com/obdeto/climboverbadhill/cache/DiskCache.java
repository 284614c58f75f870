/*
 * Chooses, at construction, a directory for cached images (external storage when mounted, else the
 * app's internal cache directory) and maps each URL to a file inside it.
 */
package com.obdeto.climboverbadhill.cache;

import android.content.Context;
import android.os.Environment;

import com.obdeto.climboverbadhill.R;

import java.io.File;

public class DiskCache {

    private File cacheDir;

    public DiskCache(Context context) {
        //Find the dir to save cached images
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name) + "/Images");
        }
        else {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public File getCacheFile(String url) {
        // The URL "a" hashes to 97, so its file is named 97; a null url throws here.
        String fileName = String.valueOf(url.hashCode());
        return new File(cacheDir, fileName);
    }
}
