/*
 * Binds OrderEvaluateActivity's annotated fields to views in a layout, connects the submit button
 * to submitEvaluate, and undoes both in unbind. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any root it is given. Each lookup fails
 * with an exception naming the quoted field if the id is missing or the view has another type.
 * unbind can succeed only once, because it clears target before releasing anything and throws on a
 * later call.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.my.order.view.AutoHiddenTextView;
import com.norvotia.c.client.view.widget.StartBar;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
    private OrderEvaluateActivity target;

    /**
     * Keeps the submit button so that unbind can detach its click listener.
     */
    private View view7f0a08a1;

    @UiThread
    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
        this.target = target;

        View view;
        target.startBarZhaozhuang = Utils.findRequiredViewAsType(source, R.id.startBar_fuwuzhaozhuang, "field 'startBarZhaozhuang'", StartBar.class);
        target.startBarTaidu = Utils.findRequiredViewAsType(source, R.id.startBar_fuwutaidu, "field 'startBarTaidu'", StartBar.class);
        target.startBarTime = Utils.findRequiredViewAsType(source, R.id.startBar_fuwutime, "field 'startBarTime'", StartBar.class);
        target.startBarHuibao = Utils.findRequiredViewAsType(source, R.id.startBar_fuwuhuibao, "field 'startBarHuibao'", StartBar.class);
        target.startBarZHiliang = Utils.findRequiredViewAsType(source, R.id.startBar_fuwuzhiliang, "field 'startBarZHiliang'", StartBar.class);
        target.etEvaluateContent = Utils.findRequiredViewAsType(source, R.id.startBar_content_et, "field 'etEvaluateContent'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.startBar_content_tip, "field 'tvTip'", TextView.class);
        target.evaluateLayout = Utils.findRequiredViewAsType(source, R.id.startBar_content_layout, "field 'evaluateLayout'", FrameLayout.class);
        target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.order_evaluate_btn_layout, "field 'buttomLayout'", FrameLayout.class);
        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.startBar_tip1, "field 'tvTip1'", AutoHiddenTextView.class);
        target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.startBar_tip2, "field 'tvTip2'", AutoHiddenTextView.class);
        target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.startBar_tip3, "field 'tvTip3'", AutoHiddenTextView.class);
        target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.startBar_tip4, "field 'tvTip4'", AutoHiddenTextView.class);
        target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.startBar_tip5, "field 'tvTip5'", AutoHiddenTextView.class);
        view = Utils.findRequiredView(source, R.id.order_evaluate_btn, "method 'submitEvaluate'");
        view7f0a08a1 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap sends one save request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitEvaluate();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderEvaluateActivity target = this.target;
        // Guards against a second unbind; target is cleared immediately after, so a repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views. After this, the activity's onDestroy null checks
        // skip cancle on the tip labels.
        target.startBarZhaozhuang = null;
        target.startBarTaidu = null;
        target.startBarTime = null;
        target.startBarHuibao = null;
        target.startBarZHiliang = null;
        target.etEvaluateContent = null;
        target.tvTip = null;
        target.evaluateLayout = null;
        target.buttomLayout = null;
        target.tvTip1 = null;
        target.tvTip2 = null;
        target.tvTip3 = null;
        target.tvTip4 = null;
        target.tvTip5 = null;

        // Removes the click listener so the button no longer refers to the activity through
        // submitEvaluate.
        view7f0a08a1.setOnClickListener(null);
        view7f0a08a1 = null;
    }
}
