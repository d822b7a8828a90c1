/*
 * Binds the views of an inflated fragment layout to the fields of a BiddingInfoFragment and routes
 * four clickable views to its methods. The constructor runs on the UI thread once the layout
 * exists: it looks up each id in source, stores the view on the target, and attaches a debounced
 * click listener where a method is bound. unbind undoes that work: it clears every view field on
 * the fragment, detaches the four listeners, and can run only once per binding.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.view.BiddingItemLayout;
import com.norvotia.c.client.view.widget.NodeProgressView;

public class BiddingInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, so a second unbind throws instead of
   * touching views that are gone.
   */
  private BiddingInfoFragment target;

  /**
   * Each clickable view is kept here as well as on the target, because unbind needs it to remove
   * the listener after the target's fields are nulled.
   */
  private View sqzsImgView;

  private View sqzsUploadView;

  private View sendEmailView;

  private View nextView;

  @UiThread
  public BiddingInfoFragment_ViewBinding(final BiddingInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.nodeProgressView = Utils.findRequiredViewAsType(source, R.id.bidding_node_prograss, "field 'nodeProgressView'", NodeProgressView.class);
    target.itemBlqy = Utils.findRequiredViewAsType(source, R.id.bind_banliqiye, "field 'itemBlqy'", BiddingItemLayout.class);
    target.itemFbdq = Utils.findRequiredViewAsType(source, R.id.bind_fb_adress, "field 'itemFbdq'", BiddingItemLayout.class);
    target.itemBldz = Utils.findRequiredViewAsType(source, R.id.bind_bl_adress, "field 'itemBldz'", BiddingItemLayout.class);
    target.itemLxr = Utils.findRequiredViewAsType(source, R.id.bind_lxr, "field 'itemLxr'", BiddingItemLayout.class);
    target.itemLxrsj = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'itemLxrsj'", BiddingItemLayout.class);
    target.itemLxrAdress = Utils.findRequiredViewAsType(source, R.id.bind_lxrAdress, "field 'itemLxrAdress'", BiddingItemLayout.class);
    target.itemLxrzw = Utils.findRequiredViewAsType(source, R.id.bind_lxrqyzw, "field 'itemLxrzw'", BiddingItemLayout.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.bidding_sex_group, "field 'rgSex'", RadioGroup.class);
    // Lookup and cast are split because this one view backs both the imgSqzs field and the
    // toPreview handler, and the uncast view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.bidding_sqzs_img, "field 'imgSqzs' and method 'toPreview'");
    target.imgSqzs = Utils.castView(view, R.id.bidding_sqzs_img, "field 'imgSqzs'", ImageView.class);
    sqzsImgView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so one tap
    // calls toPreview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.bidding_sqzs_upload, "field 'imgSqzsUpload' and method 'seleclPic'");
    target.imgSqzsUpload = Utils.castView(view, R.id.bidding_sqzs_upload, "field 'imgSqzsUpload'", ImageView.class);
    sqzsUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seleclPic();
      }
    });
    target.itemFbDateNum = Utils.findRequiredViewAsType(source, R.id.bind_fb_date_num, "field 'itemFbDateNum'", BiddingItemLayout.class);
    target.adressLayout = Utils.findRequiredViewAsType(source, R.id.bind_fb_adress_container, "field 'adressLayout'", LinearLayout.class);
    target.etZdysxbz = Utils.findRequiredViewAsType(source, R.id.bindding_qssqzs_bz_content, "field 'etZdysxbz'", EditText.class);
    target.yyLyout = Utils.findRequiredViewAsType(source, R.id.bind_yyfwz_layout, "field 'yyLyout'", LinearLayout.class);
    target.itemYyPhone = Utils.findRequiredViewAsType(source, R.id.bind_yyfwzPhone, "field 'itemYyPhone'", BiddingItemLayout.class);
    target.rgYyPingzhifuj = Utils.findRequiredViewAsType(source, R.id.bidding_ptfwj_group, "field 'rgYyPingzhifuj'", RadioGroup.class);
    // Bound only to a method, so the view is stored nowhere on the target, only in sendEmailView.
    view = Utils.findRequiredView(source, R.id.bindding_qssqzs_sendEmail, "method 'sendEmailDialog'");
    sendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmailDialog();
      }
    });
    // A click on bidding_btn calls next on the fragment.
    view = Utils.findRequiredView(source, R.id.bidding_btn, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the nulling below makes any repeated unbind fail at the check
    // above.
    this.target = null;

    target.nodeProgressView = null;
    target.itemBlqy = null;
    target.itemFbdq = null;
    target.itemBldz = null;
    target.itemLxr = null;
    target.itemLxrsj = null;
    target.itemLxrAdress = null;
    target.itemLxrzw = null;
    target.rgSex = null;
    target.imgSqzs = null;
    target.imgSqzsUpload = null;
    target.itemFbDateNum = null;
    target.adressLayout = null;
    target.etZdysxbz = null;
    target.yyLyout = null;
    target.itemYyPhone = null;
    target.rgYyPingzhifuj = null;

    // Removing the listeners drops the anonymous handlers, which capture the fragment, from views
    // that may outlive it.
    sqzsImgView.setOnClickListener(null);
    sqzsImgView = null;
    sqzsUploadView.setOnClickListener(null);
    sqzsUploadView = null;
    sendEmailView.setOnClickListener(null);
    sendEmailView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
