/*
 * Binds the map screen's views from the layout into fields of MapServerActivity and attaches click
 * listeners that call the activity's handler methods. The constructor does all the lookups at
 * once, so the activity's content view must already be set when it runs. For each clickable view,
 * the raw View is also kept in a private field of this binder, because unbind has to detach those
 * listeners as well as null the activity's fields. unbind may run only once per binder.
 */
package com.norvotia.c.client.app.ui.mapserver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;

public class MapServerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how a second unbind is
     * detected.
     */
    private MapServerActivity target;

    @UiThread
    public MapServerActivity_ViewBinding(MapServerActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapServerActivity_ViewBinding(final MapServerActivity target, View source) {
        this.target = target;

        // The quoted text appears only in the exception thrown when the id is missing or the view
        // is not a TextView.
        target.tvServerNumber = Utils.findRequiredViewAsType(source, R.id.server_num_tip, "field 'tvServerNumber'", TextView.class);
        View view;
        // Views that also carry a click handler are found and cast in two steps, so the uncast
        // View stays in view for listener wiring and for the field below.
        view = Utils.findRequiredView(source, R.id.server_map_local_img, "field 'imgLocal' and method 'requestLocal'");
        target.imgLocal = Utils.castView(view, R.id.server_map_local_img, "field 'imgLocal'", ImageView.class);
        // Kept here because unbind nulls the activity field before it detaches listeners, so it
        // needs its own reference.
        imgLocalView = view;
        // The debounced listener filters rapid repeat clicks. It captures the final target, so the
        // activity stays reachable from this view until unbind detaches the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestLocal();
            }
        });
        view = Utils.findRequiredView(source, R.id.server_map_local_refresh, "field 'imgRefresh' and method 'requsetData'");
        target.imgRefresh = Utils.castView(view, R.id.server_map_local_refresh, "field 'imgRefresh'", ImageView.class);
        imgRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requsetData();
            }
        });
        target.tvButtomTopTip = Utils.findRequiredViewAsType(source, R.id.server_map_local_tv_tip, "field 'tvButtomTopTip'", TextView.class);
        target.imgButtomArrow = Utils.findRequiredViewAsType(source, R.id.server_map_local_arrow_img, "field 'imgButtomArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.server_map_local_bidding_btn, "field 'tvButtomSendBidding' and method 'toBidding'");
        target.tvButtomSendBidding = Utils.castView(view, R.id.server_map_local_bidding_btn, "field 'tvButtomSendBidding'", TextView.class);
        tvBiddingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBidding();
            }
        });
        target.buttomBtnsLayout = Utils.findRequiredViewAsType(source, R.id.server_map_butom_layout, "field 'buttomBtnsLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.server_map_butom_btn1, "field 'imgButtomBtn1' and method 'searchProduct1'");
        target.imgButtomBtn1 = Utils.castView(view, R.id.server_map_butom_btn1, "field 'imgButtomBtn1'", ImageView.class);
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchProduct1();
            }
        });
        view = Utils.findRequiredView(source, R.id.server_map_butom_btn2, "field 'imgButtomBtn2' and method 'searchProduct2'");
        target.imgButtomBtn2 = Utils.castView(view, R.id.server_map_butom_btn2, "field 'imgButtomBtn2'", ImageView.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchProduct2();
            }
        });
        view = Utils.findRequiredView(source, R.id.server_map_butom_btn3, "field 'imgButtomBtn3' and method 'searchProduct3'");
        target.imgButtomBtn3 = Utils.castView(view, R.id.server_map_butom_btn3, "field 'imgButtomBtn3'", ImageView.class);
        btn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchProduct3();
            }
        });
        // This layout has no activity field; only its click is bound, so arrowLayoutView is the
        // sole reference to it.
        view = Utils.findRequiredView(source, R.id.server_map_local_arrow_img_layout, "method 'buttomLayoutShow'");
        arrowLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttomLayoutShow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the lines below can still reach the
        // activity's fields.
        MapServerActivity target = this.target;
        // A second call lands here, because the first call set the field to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvServerNumber = null;
        target.imgLocal = null;
        target.imgRefresh = null;
        target.tvButtomTopTip = null;
        target.imgButtomArrow = null;
        target.tvButtomSendBidding = null;
        target.buttomBtnsLayout = null;
        target.imgButtomBtn1 = null;
        target.imgButtomBtn2 = null;
        target.imgButtomBtn3 = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // anonymous listeners that point back at the activity.
        imgLocalView.setOnClickListener(null);
        imgLocalView = null;
        imgRefreshView.setOnClickListener(null);
        imgRefreshView = null;
        tvBiddingView.setOnClickListener(null);
        tvBiddingView = null;
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btn3View.setOnClickListener(null);
        btn3View = null;
        arrowLayoutView.setOnClickListener(null);
        arrowLayoutView = null;
    }

    /**
     * Clickable views, one per bound click method; they are filled in by the constructor and
     * emptied by unbind.
     */
    private View imgLocalView;
    private View imgRefreshView;
    private View tvBiddingView;
    private View btn1View;
    private View btn2View;
    private View btn3View;
    private View arrowLayoutView;
}
