// Stand-in for ImageSelector (com.donkingliang:ImageSelector), which no registry serves: a grid of
// the device's images (MediaStore) to tick, up to the maximum, with an optional first tile that
// takes a photo. Confirming (or a tap in single mode) returns the file paths under "select_result".
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    public static final String USE_CAMERA = "use_camera";
    public static final String SINGLE = "single";
    public static final String MAX_COUNT = "max_select_count";
    public static final String SELECTED = "selected";
    private static final String SELECT_RESULT = "select_result";
    private static final int TAKE_PHOTO = 1;

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean useCamera;
    private boolean single;
    private int maxCount;
    private TextView confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        useCamera = intent.getBooleanExtra(USE_CAMERA, false);
        single = intent.getBooleanExtra(SINGLE, false);
        // In this stub a maximum of 0 or less leaves no image selectable, whereas the library
        // treats a maximum of 0 or less as no limit.
        maxCount = single ? 1 : intent.getIntExtra(MAX_COUNT, Integer.MAX_VALUE);
        List<String> preset = intent.getStringArrayListExtra(SELECTED);
        if (preset != null) {
            selected.addAll(preset);
        }
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        confirm = new TextView(this);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 32, 0, 32);
        confirm.setBackgroundColor(Color.parseColor("#3D7EFF"));
        confirm.setTextColor(Color.WHITE);
        confirm.setVisibility(single ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        root.addView(confirm);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        adapter = new Tiles();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onTile(position));
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateConfirm();
    }

    private void loadImages() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        } catch (SecurityException e) {
            // no permission to read the images: only the camera tile is offered
        }
    }

    private void onTile(int position) {
        if (useCamera && position == 0) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (capture.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(capture, TAKE_PHOTO);
            }
            return;
        }
        String path = images.get(useCamera ? position - 1 : position);
        if (single) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        } else {
            if (!selected.remove(path) && selected.size() < maxCount) {
                selected.add(path);
            }
            adapter.notifyDataSetChanged();
            updateConfirm();
        }
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + (maxCount == Integer.MAX_VALUE ? "" : "/" + maxCount) + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, paths));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the small thumbnail Bitmap that the camera returns in the "data" extra is kept,
        // written as a JPEG to the cache dir; the library instead passes MediaStore.EXTRA_OUTPUT
        // so the camera writes the full-size photo to a file.
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        if (photo instanceof Bitmap) {
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
                ArrayList<String> taken = new ArrayList<>(selected);
                taken.add(file.getAbsolutePath());
                finishWith(taken);
            } catch (java.io.IOException e) {
                // nothing was taken
            }
        }
    }

    private class Tiles extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (useCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() / 4;
            if (useCamera && position == 0) {
                TextView camera = new TextView(ImageSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            String path = images.get(useCamera ? position - 1 : position);
            ImageView image = new ImageView(ImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            boolean ticked = selected.contains(path);
            image.setAlpha(ticked ? 0.5f : 1f);
            image.setBackgroundColor(ticked ? Color.parseColor("#3D7EFF") : Color.TRANSPARENT);
            image.setPadding(ticked ? 6 : 0, ticked ? 6 : 0, ticked ? 6 : 0, ticked ? 6 : 0);
            Glide.with(ImageSelectorActivity.this).load(new File(path)).into(image);
            return image;
        }
    }
}
