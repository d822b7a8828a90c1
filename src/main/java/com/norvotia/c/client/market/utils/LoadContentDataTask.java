/*
 * Each execute call starts a new thread that queries the external Files table sorted by
 * DATE_MODIFIED descending, sorts each row into a kind with typeOf, and hands the finished map to
 * the UI thread. Until that last step runs, readers of ContentDataControl still see the previous
 * lists; nothing tells the caller when it has run.
 */
package com.norvotia.c.client.market.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.norvotia.c.client.market.bean.FileBean;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the device's photos, audio, videos, documents and archives from the media store on a
 * background thread and puts them, newest first, into ContentDataControl.mAllFileItem, one list
 * per kind (empty when there are none).
 */
public class LoadContentDataTask {
    /**
     * Supplies the content resolver and the UI thread, and is held until the worker finishes.
     */
    private final Activity activity;

    public LoadContentDataTask(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every kind gets a list up front, so found.get(type) below is never null and
                // kinds with no files end up as empty lists.
                final Map<FileSystemType, List<FileBean>> found = new EnumMap<>(FileSystemType.class);
                for (FileSystemType type : FileSystemType.values()) {
                    found.put(type, new ArrayList<FileBean>());
                }
                Uri uri = MediaStore.Files.getContentUri("external");
                // Column order fixes the indexes used below: 0 id, 1 display name, 2 path, 3 MIME
                // type.
                String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
                // try-with-resources closes the cursor; a null cursor skips the loop and leaves
                // every list empty.
                try (Cursor c = activity.getContentResolver().query(uri, columns, null, null,
                        MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
                    while (c != null && c.moveToNext()) {
                        FileSystemType type = typeOf(c.getString(3), c.getString(1));
                        if (type != null) {
                            found.get(type).add(new FileBean(c.getString(1), c.getString(2), c.getString(0), type));
                        }
                    }
                } catch (Exception e) {
                    // After a failure the rows read so far are still published.
                    e.printStackTrace();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // putAll replaces the list of every kind at once, and only on the UI
                        // thread.
                        ContentDataControl.mAllFileItem.putAll(found);
                    }
                });
            }
        }).start();
    }

    /**
     * Checked in order: image, audio and video by MIME prefix, then archives by extension, then
     * text by MIME or office and PDF extensions; anything else gives null and the row is skipped.
     * Example: "Report.PDF" with MIME "application/pdf" is lowercased, matches ".pdf" and becomes
     * text.
     */
    private static FileSystemType typeOf(String mime, String name) {
        String lowerName = name == null ? "" : name.toLowerCase();
        String mimeType = mime == null ? "" : mime;
        if (mimeType.startsWith("image/")) return FileSystemType.photo;
        if (mimeType.startsWith("audio/")) return FileSystemType.music;
        if (mimeType.startsWith("video/")) return FileSystemType.video;
        // This test comes before the text test, so a ".zip" reported as "text/plain" still counts
        // as zip.
        if (lowerName.endsWith(".zip") || lowerName.endsWith(".rar") || lowerName.endsWith(".7z")) return FileSystemType.zip;
        if (mimeType.startsWith("text/") || lowerName.endsWith(".pdf") || lowerName.endsWith(".doc") || lowerName.endsWith(".docx")
                || lowerName.endsWith(".xls") || lowerName.endsWith(".xlsx") || lowerName.endsWith(".ppt") || lowerName.endsWith(".pptx")) {
            return FileSystemType.text;
        }
        return null;
    }
}
