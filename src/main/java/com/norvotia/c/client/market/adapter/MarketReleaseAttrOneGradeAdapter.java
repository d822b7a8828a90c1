/*
 * Binds a sectioned list of attributes for editing: header rows show a grade name, and each item
 * row is laid out by its attributeType. The choice, text, year and region types show the stored
 * value when there is one and a prompt otherwise. Type 102 shows two video cover slots filled from
 * a comma-separated value. Each bind of a type 102 row writes the video paths into onePath and
 * twoPath, and convert then copies them into finals. The four cover and delete click listeners
 * send that path and the clicked view id to the TransData callback.
 */
package com.norvotia.c.client.market.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketAttritBean;
import com.norvotia.c.client.market.utils.TransData;

import java.util.List;

public class MarketReleaseAttrOneGradeAdapter extends BaseSectionQuickAdapter<MarketAttritBean.ContentBeanX.ContentBean, BaseViewHolder> {
    /**
     * Written only while binding a type 102 row; convert copies both into finals before it wires
     * the listeners, so each handler keeps the paths from the bind that created it.
     */
    private String onePath;
    private String twoPath;
    /**
     * Receives a video path and the id of the clicked view; while it is null, clicks do nothing.
     */
    private TransData<String, Integer> transData;

    public void setTransData(TransData<String, Integer> transData) {
        this.transData = transData;
    }

    public MarketReleaseAttrOneGradeAdapter(int layoutResId, int sectionHeadResId, List<MarketAttritBean.ContentBeanX.ContentBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }
    @Override
    protected void convertHead(BaseViewHolder helper, MarketAttritBean.ContentBeanX.ContentBean item) {
        // Header rows show only the section's header text in the grade name view.
        helper.setText(R.id.tv_one_grade_name,item.header);
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MarketAttritBean.ContentBeanX.ContentBean item) {
        View view_top = helper.getView(R.id.view_top);
        View view_bottom = helper.getView(R.id.view_bottom);
        View bottom_line = helper.getView(R.id.bottom_line);
        // isOne controls view_top alone, while isLast shows view_bottom and hides bottom_line
        // (otherwise the reverse), so exactly one of view_bottom and bottom_line is visible on
        // every item row.
        if(item.isOne()){
            view_top.setVisibility(View.VISIBLE);
        }else{
            view_top.setVisibility(View.GONE);
        }
        if(item.isLast()){
            view_bottom.setVisibility(View.VISIBLE);
            bottom_line.setVisibility(View.GONE);
        }else{
            view_bottom.setVisibility(View.GONE);
            bottom_line.setVisibility(View.VISIBLE);
        }
        LinearLayout ll_attrs = helper.getView(R.id.ll_attrs);
        TextView tv_attrs_name = helper.getView(R.id.market_tv_attrs_name);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        LinearLayout layout_select_market = helper.getView(R.id.layout_select_market);
        TextView market_select_title = helper.getView(R.id.market_select_title);
        EditText market_et_search = helper.getView(R.id.market_et_search);
        TextView user_input_attr = helper.getView(R.id.user_input_attr);
        ImageView iv_must = helper.getView(R.id.iv_must);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        LinearLayout ll_video = helper.getView(R.id.ll_video);
        ImageView iv_cover_one = helper.getView(R.id.iv_cover_one);
        ImageView iv_cover_two = helper.getView(R.id.iv_cover_two);
        ImageView iv_play_two = helper.getView(R.id.iv_play_two);
        ImageView iv_play_one = helper.getView(R.id.iv_play_one);
        ImageView iv_delete_one = helper.getView(R.id.iv_delete_one);
        ImageView iv_delete_two = helper.getView(R.id.iv_delete_two);
        // Only getIsMust equal to 1 shows the required marker; any other value hides it.
        if(item.getIsMust()==1){
            iv_must.setVisibility(View.VISIBLE);
        }else{
            iv_must.setVisibility(View.GONE);
        }
        // Either the arrow or the unit text shows, not both: a null or empty unit description
        // shows the arrow, and otherwise the unit text replaces it; the year and video cases below
        // may hide the arrow again.
        if(TextUtils.isEmpty(item.getUnitDescribe())){
            iv_arrow.setVisibility(View.VISIBLE);
            tv_unit.setVisibility(View.GONE);
        }else{
            tv_unit.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.GONE);
            tv_unit.setText(item.getUnitDescribe());
        }
        tv_attrs_name.setText(item.getAttributeName());
        int attributeType = item.getAttributeType();
        // The video block shows only for type 102; every other type hides it, which resets rows
        // recycled from a video row.
        if(attributeType==102){
            ll_video.setVisibility(View.VISIBLE);
        }else{
            ll_video.setVisibility(View.GONE);
        }
        // The title is reset to visible before the switch because only type 102 hides it; without
        // the reset, a view recycled from a video row would keep the title hidden.
        market_select_title.setVisibility(View.VISIBLE);
        // Each listed type except 102 hides the search field and shows either the stored value in
        // user_input_attr or the prompt layout; unlisted types leave those views as the layout or
        // the last bind left them.
        switch (attributeType) {
            case 1://单选
            case 3:   //多选
            case 7://肌肤
                market_et_search.setVisibility(View.GONE);
                // A non-empty value replaces the prompt; with no value, types 1 and 3 set the
                // "请选择" (please select) title, and type 7 keeps whatever title text the view
                // already holds.
                if(!TextUtils.isEmpty(item.getAttributeValue())){
                    user_input_attr.setVisibility(View.VISIBLE);
                    user_input_attr.setText(item.getAttributeValue());
                    layout_select_market.setVisibility(View.GONE);
                }else{
                    layout_select_market.setVisibility(View.VISIBLE);
                    if(attributeType==1){  //单选
                        market_select_title.setText("请选择");
                    }else if(attributeType==3){  //多选
                        market_select_title.setText("请选择");
                    }
                    user_input_attr.setVisibility(View.GONE);
                }
                break;
            case 21://身高
            case 22://尺码
            case 2:// 文本框
                Log.i("sun", "数据==" + item.getAttributeValue());
                market_et_search.setVisibility(View.GONE);
                // Height, size and text rows follow the same value-or-prompt rule, with the "请输入"
                // (please enter) title.
                if(!TextUtils.isEmpty(item.getAttributeValue())){
                    user_input_attr.setVisibility(View.VISIBLE);
                    user_input_attr.setText(item.getAttributeValue());
                    layout_select_market.setVisibility(View.GONE);
                }else{
                    user_input_attr.setVisibility(View.GONE);
                    layout_select_market.setVisibility(View.VISIBLE);
                    market_select_title.setText("请输入");//请输入
                }
                break;
            case 23://年份
                market_et_search.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(item.getAttributeValue())){
                    user_input_attr.setVisibility(View.VISIBLE);
                    user_input_attr.setText(item.getAttributeValue());
                    layout_select_market.setVisibility(View.GONE);
                }else{
                    user_input_attr.setVisibility(View.GONE);
                    layout_select_market.setVisibility(View.VISIBLE);
                    // The year prompt also sets the title to 14sp and hides the arrow that the
                    // unit check above may have just shown.
                    market_select_title.setText("请输入 年");//请输入
                    market_select_title.setTextSize(14);
                    iv_arrow.setVisibility(View.GONE);
                }
                break;
            case 101://地区
                    market_et_search.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(item.getAttributeValue())){
                        user_input_attr.setVisibility(View.VISIBLE);
                        user_input_attr.setText(item.getAttributeValue());
                        layout_select_market.setVisibility(View.GONE);
                    }else{
                        user_input_attr.setVisibility(View.GONE);
                        layout_select_market.setVisibility(View.VISIBLE);
                        // The region prompt reads "请选择地区" (please select region) when no value is
                        // stored.
                        market_select_title.setText("请选择地区");
                    }
                    break;
            case 102: //视频
                    market_select_title.setVisibility(View.GONE);
                    ll_video.setVisibility(View.VISIBLE);
                    // Reads the first entry of getAttributeValueList, so a type 102 row needs at
                    // least one entry there; that entry's value holds up to two comma-separated
                    // video paths.
                    String attributeValue = item.getAttributeValueList().get(0).getAttributeValue();
                    tv_unit.setVisibility(View.GONE);
                    iv_arrow.setVisibility(View.GONE);
                    // An empty value shows the add icon in both slots with no play or delete
                    // overlay, and it resets both paths to "".
                    if(TextUtils.isEmpty(attributeValue)){
                        onePath = "";
                        twoPath = "";
                        iv_cover_one.setImageResource(R.drawable.img_add_icon);
                        iv_cover_two.setImageResource(R.drawable.img_add_icon);
                        iv_cover_one.setVisibility(View.VISIBLE);
                        iv_cover_two.setVisibility(View.VISIBLE);

                        iv_delete_one.setVisibility(View.GONE);
                        iv_play_one.setVisibility(View.GONE);
                        iv_play_two.setVisibility(View.GONE);
                        iv_delete_two.setVisibility(View.GONE);
                    }else{
                        // For example, "a.mp4,b.mp4" sets onePath to a.mp4 and twoPath to b.mp4,
                        // loads both covers and shows all four overlays; a value with no comma
                        // fills slot one only and leaves slot two as an add slot with no overlays.
                        if(attributeValue.contains(",")){
                            String[] split = attributeValue.split(",");
                            onePath = split[0];
                            twoPath = split[1];
                            loadCover(iv_cover_one,split[0],mContext);
                            loadCover(iv_cover_two,split[1],mContext);
                            iv_cover_one.setVisibility(View.VISIBLE);
                            iv_cover_two.setVisibility(View.VISIBLE);
                            iv_delete_one.setVisibility(View.VISIBLE);
                            iv_play_one.setVisibility(View.VISIBLE);
                            iv_play_two.setVisibility(View.VISIBLE);
                            iv_delete_two.setVisibility(View.VISIBLE);
                        }else{
                            onePath = attributeValue;
                            twoPath = "";
                            loadCover(iv_cover_one,attributeValue,mContext);
                            iv_cover_two.setImageResource(R.drawable.img_add_icon);
                            iv_cover_one.setVisibility(View.VISIBLE);
                            iv_cover_two.setVisibility(View.VISIBLE);
                            iv_delete_one.setVisibility(View.VISIBLE);
                            iv_play_one.setVisibility(View.VISIBLE);
                            iv_play_two.setVisibility(View.GONE);
                            iv_delete_two.setVisibility(View.GONE);
                        }
                    }
                    break;
            default:
                break;
        }
        // These finals are captured per bind, so a later row's bind, which overwrites the fields,
        // does not change the paths this row's listeners send.
        final String rowOnePath = onePath;
        final String rowTwoPath = twoPath;
        // A slot's cover view and delete view send the same path, and the caller tells them apart
        // by view id, such as iv_cover_one and iv_delete_one; in a type 102 row, an empty path
        // comes from a slot that shows the add icon.
        iv_cover_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(transData!=null){
                    transData.transData(rowOnePath,v.getId());
                }
            }
        });
        iv_cover_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(transData!=null){
                    transData.transData(rowTwoPath,v.getId());
                }
            }
        });
        iv_delete_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(transData!=null){
                    transData.transData(rowOnePath,v.getId());
                }
            }
        });
        iv_delete_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(transData!=null){
                    transData.transData(rowTwoPath,v.getId());
                }
            }
        });
    }
    /**
     * Loads a still frame of the video at path into imageView, center-cropped, and shows
     * R.drawable.place if loading fails; Glide's frame option is given in microseconds, so 4000000
     * means 4 seconds into the video.
     */
    public void loadCover(ImageView imageView, String path, Context context) {
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .frame(4000000)   //覆盖视频默认帧设置   意思就是取的视频中第四秒的视频帧图  (赋值为0,0就是取第一帧)
                        .centerCrop()
                        .error(R.drawable.place))
                .into(imageView);
    }
}
