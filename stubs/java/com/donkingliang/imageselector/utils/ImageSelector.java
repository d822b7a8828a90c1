// Stand-in for ImageSelector (com.donkingliang:ImageSelector), which no registry serves: opens
// ImageSelectorActivity, whose result carries the chosen file paths under "select_result".
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder useCamera(boolean useCamera) {
            intent.putExtra(ImageSelectorActivity.USE_CAMERA, useCamera);
            return this;
        }

        public Builder setSingle(boolean single) {
            intent.putExtra(ImageSelectorActivity.SINGLE, single);
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            intent.putExtra(ImageSelectorActivity.MAX_COUNT, maxSelectCount);
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            intent.putStringArrayListExtra(ImageSelectorActivity.SELECTED, selected);
            return this;
        }

        /** Images are not previewed full size; the grid shows them. */
        public Builder canPreview(boolean canPreview) {
            // The argument is ignored here, unlike the library, where true lets the user open the
            // images in a full-size preview.
            return this;
        }

        public void start(Activity activity, int requestCode) {
            intent.setClass(activity, ImageSelectorActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
