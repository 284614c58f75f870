package com.obdeto.climboverbadhill.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    /**
     * Streams are left open for the caller; a read or write error ends the copy and is thrown to
     * the caller.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        // Copies in 1 KB chunks until end of stream.
        byte[] buffer=new byte[1024];
        int len;
        while ((len = is.read(buffer, 0, buffer.length)) != -1) {
            os.write(buffer,0,len);
        }
    }
}
