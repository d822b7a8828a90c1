/*
 * Static helpers: one streams a bundled asset into a file in 1024-byte chunks, and one takes the
 * last path segment of a URL.
 */
package com.norvotia.c.client.view.pdf.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {


    /**
     * Returns true or throws; try-with-resources closes both streams even when a read or write
     * fails.
     */
    public static boolean copyAsset(Context context, String assetName, String filePath) throws IOException {

        try (InputStream in = context.getAssets().open(assetName)) {
            File newFile = new File(filePath);
            // createNewFile does nothing if the file exists; the FileOutputStream then truncates
            // it.
            newFile.createNewFile();
            try (OutputStream out = new FileOutputStream(new File(filePath))) {
                byte buf[] = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        }
        return true;
    }

    public static String extractFileNameFromURL(String url) {
        // With no '/', lastIndexOf gives -1 and the whole string comes back; "a/b/doc.pdf" gives
        // "doc.pdf".
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
