/*
 * Shows a product's picture-and-text detail images in a list. Once the view is ready, it asks the
 * presenter for the product record using the host activity's productId. When the matching response
 * arrives, it parses the record, keeps only images of source type "1", sorts them and refreshes
 * the list. imageList is shared by the adapter and updateViews, so the adapter must exist before
 * the request is sent. The failure, click and loading callbacks do nothing.
 */
package com.norvotia.c.client.app.ui.category.detail.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.product_detail.ImageViewAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailActivity;
import com.norvotia.c.client.mvp.bean.ImageBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/***
 *

 图文详情
 */

public class DetailFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener {


    @BindView(R.id.list_view)
    ListView list_view;

    private ImageViewAdapter adapter;
    /**
     * Created once and only cleared and refilled, never reassigned, because this is the list
     * handed to the adapter in initDataView.
     */
    List<ImageBean> imageList = new ArrayList<>();

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // rootViewParent belongs to the base class; inflating only while it is null means a
        // recreated view reuses the first inflated layout.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_product2, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {

        return ButterKnife.bind(this, rootView);

    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {

        adapter = new ImageViewAdapter(getActivity(), imageList);
        list_view.setAdapter(adapter);

        // Throws ClassCastException if any other activity hosts this fragment; it comes after
        // setAdapter so the adapter exists before any response is handled.
        getProductDetailbyId(((ProductDetailActivity) getActivity()).productId);

    }

    @Override
    public void getDataSuccess(String JsonValue, String url) {
        // This tag equals the last argument of the request in getProductDetailbyId; responses with
        // any other tag are ignored.
        if (url.equals("/getProductBaseDetailByProductNo?productNo=")) {

            ProductDetailBean bean = null;
            try {
                bean = JsonParser.getInstance().parserJson(JsonValue, ProductDetailBean.class);
                // With the constant first, a null code skips the update instead of throwing, and
                // only code "0" refreshes the list; a JSONException is printed and the old images
                // stay.
                if ("0".equals(bean.code)) {

                    ToastUtil.getInstance().showToast(getActivity(), "获取详情数据成功");

                    updateViews(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void updateViews(ProductDetailBean bean) {

        List<ProductDetailBean.ContentBean.ProductImgRelationsBean> productImgRelations = bean.getContent()
                .getProductImgRelations();

        // A null or empty relation list leaves the previous images on screen. Example: sources
        // "1", "2", "1" give two images here.
        if (productImgRelations != null && productImgRelations.size() != 0) {
            imageList.clear();
            // only images whose source type is "1" belong to this tab
            for (ProductDetailBean.ContentBean.ProductImgRelationsBean relation : productImgRelations) {
                if (relation.getImgSource().equals("1")) {
                    ImageBean imageBean = new ImageBean(relation.getId(), relation.getImgPath());
                    imageList.add(imageBean);
                }
            }

            // Sorts in place by ImageBean's natural ordering before notifying, so the list is
            // redrawn in sorted order.
            Collections.sort(imageList);
            adapter.notifyDataSetChanged();
        }

    }

    private void getProductDetailbyId(String productNo) {
        // The last argument is the tag that getDataSuccess checks for.
        mvpPresenter.loadDataPost(mActivity, "http://api.example/getwap" + "/getProductBaseDetailByProductNo" +
                "?productNo=" + productNo, null, "/getProductBaseDetailByProductNo?productNo=");

    }


    @Override
    public void getDataFail(String message) {

    }



    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
