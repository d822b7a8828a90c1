/*
 * Builds one tab as a vertical stack of a filled oval icon over an 11sp label, both tinted by
 * setSelected, which the constructor calls once so the tab starts grey. The oval's drawable is
 * kept in a field because setSelected recolours it in place on each selection change.
 */
package com.norvotia.c.client.view.widget.bottomnav;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the bottom bar: a round icon over a title, blue while selected and grey otherwise.
 */
public class BottomNavItem extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#3D7EFF");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private final ImageView icon;
    private final TextView title;
    private final GradientDrawable iconShape = new GradientDrawable();

    public BottomNavItem(Context context, String text, int iconSizeDp) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels, truncating: 25dp at density 1.5 gives 37px.
        int size = (int) (iconSizeDp * density);
        icon = new ImageView(context);
        iconShape.setShape(GradientDrawable.OVAL);
        // The drawable's own size matches the fixed size x size layout the icon is added with
        // below, so the oval is a circle of that diameter.
        iconShape.setSize(size, size);
        icon.setImageDrawable(iconShape);
        addView(icon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        iconShape.setColor(color);
        title.setTextColor(color);
    }
}
