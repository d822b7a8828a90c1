/*
 * Opens the cached file with PdfRenderer once in the constructor and keeps it for the adapter's
 * lifetime; getCount reads its page count. Each instantiateItem opens, renders and closes one page
 * into a new bitmap inside a new ImageView. The ImageView itself is the page key, so destroyItem
 * only removes it.
 */
package com.norvotia.c.client.view.pdf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

/**
 * One page per PDF page of the file fileName in the cache folder, each drawn at the screen width
 * and shown fitted to the pager. A file that cannot be opened gives no pages.
 */
public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private PdfRenderer renderer;

    public PDFPagerAdapter(Context context, String fileName) {
        this.context = context;
        try {
            File file = new File(context.getCacheDir(), fileName);
            // Any failure, such as a missing or non-PDF file, is printed and leaves renderer null,
            // which getCount reports as zero pages.
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.WHITE);
        // PdfRenderer allows only one open page at a time, so the page is closed right after
        // rendering, before another instantiateItem can open one.
        PdfRenderer.Page page = renderer.openPage(position);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Keeps the page's aspect ratio at the screen width; e.g. a 612x792 page on a 1080-pixel
        // screen gives 1080*792/612 = 1397. The Math.max calls stop a zero divisor and a zero
        // bitmap height.
        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // render draws the page content over whatever the bitmap already holds, so the bitmap is
        // erased to white first.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        imageView.setImageBitmap(bitmap);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
