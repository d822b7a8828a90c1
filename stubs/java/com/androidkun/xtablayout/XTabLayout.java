// Stand-in for XTabLayout (com.androidkun:XTabLayout), which no registry serves: a row of text tabs
// in a horizontal scroller with an underline under the selected one. Tapping a tab selects it and
// tells the listeners; setScrollPosition moves the highlight without telling them.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    private static final int MODE_FIXED = 1;
    /**
     * The tab text colours and the underline colour are fixed here: attrs reach only
     * HorizontalScrollView, so the colour attributes XTabLayout reads from the layout have no
     * effect.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#3D7EFF");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * This Tab has no select() or getPosition(), unlike XTabLayout's Tab, so here a tab becomes
     * selected only when it is tapped or when it is the first tab added.
     */
    public static final class Tab {
        private Object tag;
        private CharSequence text;
        private TextView view;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
            return this;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private Tab selected;
    private int mode = MODE_FIXED;
    private float indicatorPosition;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        indicator.setColor(SELECTED_COLOR);
        strip = new LinearLayout(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                drawIndicator(canvas, this);
            }
        };
        strip.setWillNotDraw(false);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFillViewport(true);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(final Tab tab) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(tab.text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        tab.view = view;
        tabs.add(tab);
        strip.addView(view, tabParams());
        if (selected == null) {
            selectTab(tab);
        } else {
            highlight(tabs.indexOf(selected));
        }
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
        indicatorPosition = 0;
    }

    /** 0: tabs as wide as their text, scrolling; 1: tabs share the width. */
    public void setTabMode(int mode) {
        this.mode = mode;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        return mode == MODE_FIXED ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Moves the underline to position + positionOffset; with updateSelectedText the tab at position also looks selected. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        indicatorPosition = position + positionOffset;
        if (updateSelectedText) {
            highlight(position);
        }
        scrollToTab(position);
        strip.invalidate();
    }

    private void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        int position = tabs.indexOf(tab);
        indicatorPosition = position;
        highlight(position);
        scrollToTab(position);
        strip.invalidate();
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old != null) {
                l.onTabUnselected(old);
            }
            l.onTabSelected(tab);
        }
    }

    private void highlight(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            tabs.get(i).view.setSelected(i == position);
        }
    }

    private void scrollToTab(int position) {
        View tab = strip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private void drawIndicator(Canvas canvas, LinearLayout strip) {
        int index = (int) indicatorPosition;
        View tab = strip.getChildAt(index);
        if (tab == null) {
            return;
        }
        float offset = indicatorPosition - index;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = strip.getChildAt(index + 1);
        if (offset > 0 && next != null) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        // The underline is always 2dp tall and as wide as the whole tab, whereas XTabLayout sizes
        // it from its layout attributes.
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, strip.getHeight() - height, right, strip.getHeight(), indicator);
    }
}
