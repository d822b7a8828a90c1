/*
 * A compound tab view that inflates a label plus a small tip marker into itself. Callers set the
 * label text and turn the marker on or off.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;

public class TabTipView extends FrameLayout {
    private TextView tvTab;
    private View viewTip;

    public TabTipView(@NonNull Context context) {
        this(context, null);
    }

    public TabTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated with this frame as its parent and attached to it, so the returned
        // root is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_service_order_dynimac,this);
        tvTab = rootView.findViewById(R.id.tab_dynamic_text);
        viewTip = rootView.findViewById(R.id.tab_dynamic_tip);
        // The tip starts hidden, so a tab shows no marker until showtip(true) is called.
        viewTip.setVisibility(GONE);
    }

    public void setTabContent(String content){
        // A null or empty string is ignored, so the tab keeps whatever text it already had.
        if(!TextUtils.isEmpty(content)){
            tvTab.setText(content);
        }
    }

    public void showtip(boolean show){
        if(show){
            viewTip.setVisibility(VISIBLE);
        }else{
            viewTip.setVisibility(GONE);
        }
    }

}
