// Stand-in for XPopup (com.lxj:xpopup), which no registry serves: told when the image viewer moves to another page, so the caller can name the thumbnail of that page.
package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}
