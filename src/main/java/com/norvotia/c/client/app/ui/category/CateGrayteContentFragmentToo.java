package com.norvotia.c.client.app.ui.category;

import android.widget.BaseAdapter;

import com.norvotia.c.client.app.adapter.categray.HomeAdapterToo;

/**
 * The category picker with the third-level categories as tags; setCurFromType says where a tag
 * leads (1 project centre product list for a result, 2 product page, see HomeAdapterToo).
 */
public class CateGrayteContentFragmentToo extends CateGrayteContentFragment {
    private int curFromType = 0;

    public void setCurFromType(int type) {
        this.curFromType = type;
    }

    @Override
    protected BaseAdapter createHomeAdapter() {
        HomeAdapterToo adapter = new HomeAdapterToo(mActivity, homeList);
        adapter.setCurFromType(curFromType);
        adapter.setCurFragment(this);
        return adapter;
    }
}
