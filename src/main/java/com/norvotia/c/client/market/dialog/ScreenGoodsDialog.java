/*
 * Shows a filter panel that slides in at the right edge, listing a ScreenTypeValueBean's content
 * groups through ScreenTypeValueAdapter in a vertical RecyclerView. The three-argument constructor
 * stores the context and bean, and onCreate builds the list and sizes the window. Later,
 * OnClickListener rewrites the select flags inside that same bean so that at most one value across
 * all groups stays selected, then refreshes the adapter.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.adapter.ScreenTypeValueAdapter;
import com.norvotia.c.client.market.bean.ScreenTypeValueBean;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.List;

public class ScreenGoodsDialog extends Dialog {
    private RecyclerView recyclerView;
    private ScreenTypeValueAdapter screenTypeValueAdapter;
    private ScreenTypeValueBean screenTypeValueBean;
    private Context context;

    public ScreenGoodsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor stores the context and bean that onCreate reads, so it is the one to
     * use before show().
     */
    public ScreenGoodsDialog(@NonNull Context context, int themeResId, ScreenTypeValueBean screenTypeValueBean) {
        super(context, themeResId);
        this.context = context;
        this.screenTypeValueBean = screenTypeValueBean;
    }

    protected ScreenGoodsDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_goods);
        recyclerView = findViewById(R.id.screen_rv);
        screenTypeValueAdapter = new ScreenTypeValueAdapter(context, screenTypeValueBean.getContent());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(screenTypeValueAdapter);

        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.anim_dialog_screen);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division runs before the multiply, so a 1082-pixel screen gives 1082 / 5 = 216,
        // then 216 * 4 = 864 pixels, dropping the remainder. With MATCH_PARENT height and right
        // gravity, this makes a full-height side panel.
        lp.width = DensityUtil.getScreenWidth(context) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

    }

    /**
     * Walks every group. In the group at parentPos, only the value at childPos is marked selected
     * and its siblings are cleared; every value in every other group is cleared. For groups of
     * sizes 3 and 4 with parentPos 1 and childPos 2, only group 1 item 2 ends true. A parentPos or
     * childPos past the end leaves nothing selected. It must run after onCreate, which creates the
     * adapter.
     */
    public void OnClickListener(int parentPos, int childPos) {
        List<ScreenTypeValueBean.ContentBean> content = screenTypeValueBean.getContent();
        for (int i = 0; i < content.size(); i++) {

            if (i == parentPos) {
                List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> attributeDetailVos = screenTypeValueBean.getContent().get(i).getAttributeDetailVos();
                for (int j = 0; j < attributeDetailVos.size(); j++) {
                    if (j == childPos) {
                        attributeDetailVos.get(j).setSelect(true);
                    } else {
                        attributeDetailVos.get(j).setSelect(false);
                    }
                }
            } else {
                List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> attributeDetailVos = screenTypeValueBean.getContent().get(i).getAttributeDetailVos();
                for (int j = 0; j < attributeDetailVos.size(); j++) {
                    attributeDetailVos.get(j).setSelect(false);
                }
            }

        }
        // Rebinds every row so the view shows the rewritten flags.
        screenTypeValueAdapter.notifyDataSetChanged();
    }

}
