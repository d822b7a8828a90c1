/*
 * A compound countdown display that inflates a layout of three number fields, each followed by a
 * separator or unit field, and restyles them on demand. setData shows hours, minutes and seconds
 * in one of two styles, while setData2 splits a preformatted string into hours and minutes and
 * hides the seconds pair. Both setters share the same views, so each call overwrites what the
 * other set, which is why setData makes the seconds field visible again.
 */
package com.norvotia.c.client.view.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvotia.c.client.R;

public class BidsCountTimeTextView extends LinearLayout {
    private Context mContext;
    /**
     * The tv*1 fields hold the text placed after each number, either a separator or a unit suffix.
     */
    private TextView tvHour, tvMinute, tvSecond, tvHour1, tvMinute1, tvSecond1;

    public BidsCountTimeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout, so the lookups through rootView find them.
        View rootView = inflater.inflate(R.layout.layout_bids_countdowntime, this);
        tvHour = (TextView) rootView.findViewById(R.id.tv_time_hour);
        tvMinute = (TextView) rootView.findViewById(R.id.tv_time_minute);
        tvSecond = (TextView) rootView.findViewById(R.id.tv_time_second);
        tvHour1 = (TextView) rootView.findViewById(R.id.tv_hour_1);
        tvMinute1 = (TextView) rootView.findViewById(R.id.tv_minute_1);
        tvSecond1 = (TextView) rootView.findViewById(R.id.tv_second_1);

    }

    /**
     * @param type 0 表示样式 hour : minute : second，1 表示样式 hour 时 minute 分 second 秒
     */
    public void setData(String hour, String minite, String second, int type, int size, int textcolor) {
        tvHour.setText(hour);
        tvMinute.setText(minite);
        tvSecond.setText(second);
        tvSecond.setVisibility(VISIBLE);
        // The int size goes through TextView.setTextSize, which treats it as scaled pixels.
        tvHour.setTextSize(size);
        tvMinute.setTextSize(size);
        tvSecond.setTextSize(size);
        // textcolor must be a color resource id, because it is resolved through
        // getResources().getColor before use.
        tvHour.setTextColor(mContext.getResources().getColor(textcolor));
        tvMinute.setTextColor(mContext.getResources().getColor(textcolor));
        tvSecond.setTextColor(mContext.getResources().getColor(textcolor));
        tvHour1.setTextColor(mContext.getResources().getColor(textcolor));
        tvMinute1.setTextColor(mContext.getResources().getColor(textcolor));
        tvSecond1.setTextColor(mContext.getResources().getColor(textcolor));
        if (0 == type) {
            // Type 0 clears tvSecond1's text, so no suffix follows the seconds.
            tvHour1.setText(" : ");
            tvMinute1.setText(" : ");
            tvSecond1.setText("");
            tvHour.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rec_f2f6f6));
            tvMinute.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rec_f2f6f6));
            tvSecond.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rec_f2f6f6));

        } else if (1 == type) {
            tvHour1.setText(" 时 ");
            tvMinute1.setText(" 分 ");
            tvSecond1.setText(" 秒 ");
            // Seconds may have been hidden by setData2, so they are shown again here. The
            // suffix is restored here; tvSecond is restored above.
            tvSecond1.setVisibility(VISIBLE);
            // Alpha 40 out of 255 fades the existing backgrounds, so type 1 assumes the number
            // fields already have one, either from an earlier type 0 call or from the layout.
            tvHour.getBackground().setAlpha(40);
            tvMinute.getBackground().setAlpha(40);
            tvSecond.getBackground().setAlpha(40);
        }
    }

    /**
     * 00:00:00
     */
    public void setData2(String str, int size, int color) {
        try {
            // For "12:34:56" this gives hour "12", separator ":", minute "34" and separator ":",
            // and characters from index 6 on are ignored. A string shorter than six characters
            // throws before any view changes, and the exception is only printed.
            String hour = str.substring(0, 2);
            String hourline = str.substring(2, 3);
            String mine = str.substring(3, 5);
            String mineline = str.substring(5, 6);
            tvHour.setText(hour);
            tvMinute.setText(mine);
            tvHour1.setText(hourline);
            tvMinute1.setText(mineline);
            tvHour.setTextSize(size);
            tvMinute.setTextSize(size);
            tvHour.setTextColor(mContext.getResources().getColor(color));
            tvMinute.setTextColor(mContext.getResources().getColor(color));
            tvHour1.setTextColor(mContext.getResources().getColor(color));
            tvMinute1.setTextColor(mContext.getResources().getColor(color));
            tvSecond1.setVisibility(GONE);
            tvSecond.setVisibility(GONE);
            tvHour.getBackground().setAlpha(40);
            tvMinute.getBackground().setAlpha(40);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
