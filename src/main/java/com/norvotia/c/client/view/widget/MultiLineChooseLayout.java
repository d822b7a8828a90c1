package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapped choice chips. A tap toggles the chip, up to MAX_SELECT chips at once; a tap that would
 * go past the limit selects nothing and sets getIsMoreSeleteCount(). Every tap is reported.
 */
public class MultiLineChooseLayout extends LabelsView {
    private static final int MAX_SELECT = 5;
    private onItemClickListener onItemClickListener;
    private boolean isMoreSeleteCount;

    public MultiLineChooseLayout(Context context) {
        super(context);
    }

    public MultiLineChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<String> list) {
        removeAllViews();
        if (list == null) {
            return;
        }
        for (String s : list) {
            addChoice(s, false);
        }
    }

    public void setListBean(ArrayList<MultiBean> list) {
        removeAllViews();
        for (MultiBean bean : list) {
            addChoice(bean.productName, bean.seoHot == 1);
        }
    }

    private void addChoice(final String text, boolean hot) {
        final TextView tv = createLabel();
        tv.setText(text);
        if (hot) {
            tv.setTextColor(Color.parseColor("#FF5A5F"));
        }
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isMoreSeleteCount = !tv.isSelected() && getAllItemSelectedIndex().size() >= MAX_SELECT;
                if (!isMoreSeleteCount) {
                    tv.setSelected(!tv.isSelected());
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(indexOfChild(tv), text);
                }
            }
        });
        addView(tv);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public boolean getIsMoreSeleteCount() {
        return isMoreSeleteCount;
    }

    public ArrayList<Integer> getAllItemSelectedIndex() {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add(i);
            }
        }
        return list;
    }

    public interface onItemClickListener {
        void onItemClick(int position, String text);
    }

    public static class MultiBean {
        public String productName;
        public int seoHot;
    }
}
