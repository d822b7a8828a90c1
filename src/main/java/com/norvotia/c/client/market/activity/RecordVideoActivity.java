/*
 * Records one video through the device's camera app and returns the saved file's path to the
 * caller. On start it asks for the camera permission if needed, then creates a file in the cache
 * and launches the camera with a content URI to that file. The file path survives activity
 * recreation through saved state, so the camera's answer can still be matched to the file. Any
 * failure finishes the activity, either with a toast or with RESULT_CANCELED.
 */
package com.norvotia.c.client.market.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvotia.c.client.uilts.ToastUtil;

import java.io.File;

/**
 * 录制视频：records one video with the camera and returns its file under the "path" extra with
 * RESULT_OK; without the camera permission or a recording it finishes with RESULT_CANCELED.
 */
public class RecordVideoActivity extends AppCompatActivity {
    /**
     * Request codes used to tell the camera's result apart from the permission answer.
     */
    private static final int REQUEST_RECORD = 1;
    private static final int REQUEST_PERMISSION = 2;
    /**
     * Key for the file path in saved state; it happens to match the result extra name, but the two
     * are used separately.
     */
    private static final String STATE_PATH = "path";

    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the camera or the permission request was open: its answer still
            // comes to this activity.
            String path = savedInstanceState.getString(STATE_PATH);
            if (path != null) {
                videoFile = new File(path);
            }
            // Returns early so a recreated activity does not ask for the permission or launch the
            // camera a second time.
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        } else {
            startRecord();
        }
    }

    private void startRecord() {
        // Falls back to internal cache when external storage is unavailable and
        // getExternalCacheDir returns null.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The millisecond timestamp gives each recording its own name, in the form
        // "video_<millis>.mp4".
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        // The authority must match a FileProvider declared for this package, and the directory
        // must be among its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", videoFile);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app access to the URI, so it can write the video into this app's file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_RECORD);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().showToast(this, "无法打开相机");
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // An empty grantResults, which happens when the request is interrupted, counts as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecord();
            } else {
                ToastUtil.getInstance().showToast(this, "请允许使用相机");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD) {
            // Checks the file length because a camera may answer OK without writing anything;
            // length() is 0 for a missing or empty file, so that case is cancelled too.
            if (resultCode == RESULT_OK && videoFile != null && videoFile.length() > 0) {
                setResult(RESULT_OK, new Intent().putExtra("path", videoFile.getAbsolutePath()));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the path while the camera is in front, since the system may kill and recreate this
        // activity before the result arrives.
        if (videoFile != null) {
            outState.putString(STATE_PATH, videoFile.getAbsolutePath());
        }
    }
}
