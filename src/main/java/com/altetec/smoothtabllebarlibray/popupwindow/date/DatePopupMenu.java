/*
 * Builds a full-width date picker popup. It inflates date_layout, asks a DateView for the
 * year/month/day wheel view and inserts that view into the date_content_id container at a fixed
 * height. The DateView gets this popup so that its confirm and cancel buttons can dismiss it. On
 * confirm, the DateView also reads datePopupMenuClick to pass on the chosen date. The constructor
 * does not show the popup, so the caller must show it, and the listener may be set at any time
 * before confirm is pressed.
 */
package com.altetec.smoothtabllebarlibray.popupwindow.date;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.altetec.smoothtabllebarlibray.R;

@SuppressLint("ViewConstructor")
public class DatePopupMenu extends PopupWindow {
    private RelativeLayout divisionLayout;
    private LinearLayout linearLayout;

    private Context context;

    public interface DatePopupMenuClick {
        void onClick(String date);
    }

    private int screenWidth = 0;

    public DatePopupMenu(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View datePopulayout = inflater.inflate(R.layout.date_layout, null);

        RelativeLayout date_content_id = (RelativeLayout) datePopulayout.findViewById(R.id.date_content_id);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        screenWidth = display.getWidth();

        DateView dateView = new DateView(context, this);

        View dataPick = dateView.getDataPick();
        // The height 400 is in pixels, so the wheel area keeps the same pixel height on every
        // screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 400);
        dataPick.setLayoutParams(params);

        date_content_id.addView(dataPick);

        setContentView(datePopulayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        datePopulayout.setFocusableInTouchMode(true);
        setAnimationStyle(R.style.PopupAnimation);
    }

    /**
     * This field is public and DateView reads it directly when confirm is pressed; while it is
     * null, the chosen date is only shown as a toast and stored.
     */
    public DatePopupMenuClick datePopupMenuClick;

    public void setDatePopupMenuClick(DatePopupMenuClick datePopupMenuClick) {
        this.datePopupMenuClick = datePopupMenuClick;
    }

}
