package com.norvotia.c.client.view.widget.bottomnav;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of the main screen with its five tabs: home, market, publish (the larger middle one),
 * tenders and mine. A tap only reports the tab to the ITabChangeListener, which decides what
 * happens; selectTab(position) marks the tab that is shown.
 */
public class BottomNavBar extends LinearLayout {
    private static final String[] TITLES = {"首页", "市场", "发布", "招标", "我的"};
    private final List<BottomNavItem> items = new ArrayList<>();
    private ITabChangeListener tabChangeListener;

    public BottomNavBar(Context context) {
        this(context, null);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        for (int i = 0; i < TITLES.length; i++) {
            final BottomNavItem item = new BottomNavItem(context, TITLES[i], i == 2 ? 34 : 22);
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabChangeListener != null) {
                        tabChangeListener.selectTab(position, item);
                    }
                }
            });
            items.add(item);
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(0);
    }

    public void selectTab(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
    }

    public void setTabChangeListener(ITabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    public interface ITabChangeListener {
        void selectTab(int position, BottomNavItem selectedBottomNavItem);
    }
}
