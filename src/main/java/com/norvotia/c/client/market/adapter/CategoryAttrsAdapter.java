/*
 * Binds a sectioned list of goods attributes. Section heads show a group title, and each attribute
 * row shows its name, a required mark, and either a unit or an arrow. The attribute type code then
 * picks between a type-specific prompt and the value already chosen. Rows of type 102 instead show
 * two video cover slots, built from a comma-separated path string and loaded as video frames
 * through Glide. Cover and delete clicks go to the one TransData receiver as that slot's path plus
 * the clicked view id. The onePath and twoPath fields are shared across rows and are rewritten by
 * each video-row bind.
 */
package com.norvotia.c.client.market.adapter;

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
import com.norvotia.c.client.market.bean.GoodsEditBean;
import com.norvotia.c.client.market.utils.TransData;

import java.util.List;

/**
 * Header items and content items share one list; the base section adapter sends header items to
 * convertHead and the rest to convert.
 */
public class CategoryAttrsAdapter extends BaseSectionQuickAdapter<GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean,BaseViewHolder> {
    private int layoutResId;
    /**
     * The single receiver for cover and delete clicks; while it is null, those clicks do nothing.
     */
    private TransData<String, Integer> transData;
    /**
     * Paths of the first and second video slot from the video row bound most recently; binds of
     * other attribute types leave both fields as they were.
     */
    private String onePath;
    private String twoPath;

    public CategoryAttrsAdapter(int layoutResId, int sectionHeadResId, List<GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean> data) {
        super(layoutResId, sectionHeadResId, data);
        this.layoutResId = layoutResId;
    }

    /**
     * 回调值
     *
     * @param transData
     */
    public void setTransData(TransData<String, Integer> transData) {
        // A later call replaces the earlier receiver, and the listeners already attached read this
        // field at click time, so they use the new one.
        this.transData = transData;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean item) {
        // Header rows only show the group title taken from the item's header field.
        helper.setText(R.id.tv_one_grade_name,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEditBean.ContentBeanX.AttributeNameListBean.ContentBean item) {
        // Views are recycled, so each if/else below sets its views in both branches; dropping one
        // branch would leave the previous item's spacing, divider or marks on this row.
        View vTop = helper.getView(R.id.view_top);
        View vBootom = helper.getView(R.id.view_bottom);
        View vBootom_line = helper.getView(R.id.bottom_line);
        helper.getView(R.id.ll_attrs);

        // 是否是分组的第一个选项 展示上边距
        if (item.isOne()) {
            vTop.setVisibility(View.VISIBLE);
        }else{
            vTop.setVisibility(View.GONE);
        }

        // 是否是分组的尾选项 展示下边距
        if (item.isLast()) {
            vBootom.setVisibility(View.VISIBLE);
            vBootom_line.setVisibility(View.GONE);
        }else{
            vBootom.setVisibility(View.GONE);
            vBootom_line.setVisibility(View.VISIBLE);
        }

        // 属性名称尾必填项 展示 *
        TextView market_tv_attrs_name = helper.getView(R.id.market_tv_attrs_name);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        LinearLayout view_select = helper.getView(R.id.layout_select_market);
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

        // A required attribute (isMust equal to 1) shows the must icon; the group-name check
        // further down runs later and can turn it off again.
        if (item.getIsMust() == 1) {
            iv_must.setVisibility(View.VISIBLE);
        }else{
            iv_must.setVisibility(View.GONE);
        }

        // 该属性有单位信息
        if (TextUtils.isEmpty(item.getUnitDescribe())) {
            iv_arrow.setVisibility(View.VISIBLE);
            tv_unit.setVisibility(View.GONE);
        }else{
            tv_unit.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.GONE);
            tv_unit.setText(item.getUnitDescribe());
        }

        // Rows in the group with this literal name hide the name and the select area, and the item
        // itself is set to not required, so that change stays in the data after the bind.
        if ("示例平台1".equals(item.getGroupName())) {
            market_tv_attrs_name.setVisibility(View.GONE);
            item.setIsMust(0);
            iv_must.setVisibility(View.GONE);
            view_select.setVisibility(View.GONE);
        } else {
            market_tv_attrs_name.setVisibility(View.VISIBLE);
            view_select.setVisibility(View.VISIBLE);

        }

        market_tv_attrs_name.setText(item.getAttributeName());
        int attributeType = item.getAttributeType();
        // Only type 102 shows the video strip; its case below sets it visible again as well.
        if (attributeType == 102) {
            ll_video.setVisibility(View.VISIBLE);
        } else {
            ll_video.setVisibility(View.GONE);
        }
        // Made visible before the switch so a recycled row that last showed a video gets its title
        // back; only the video case hides it.
        market_select_title.setVisibility(View.VISIBLE);
        // Type codes without a case keep the visibilities set above, so view_select stays as the
        // group-name check left it.
        switch (attributeType) {
            // 单选
            case 1:
            // 多选
            case 3:
            case 7:
                market_et_search.setVisibility(View.GONE);

                // 展示信息
                if (TextUtils.isEmpty( item.getAttributeValue())) {
                    // This turns the select area back on even for rows the group-name check hid,
                    // so an empty value shows the prompt for these types.
                    view_select.setVisibility(View.VISIBLE);
                    if(attributeType==1){
                        market_select_title.setText("请选择(单选)");
                    }else if(attributeType==3){
                        market_select_title.setText("请选择(多选)");
                    }
                    user_input_attr.setVisibility(View.GONE);

                } else {// 输入数据 已选择项目
                    user_input_attr.setVisibility(View.VISIBLE);
                    user_input_attr.setText(item.getAttributeValue());
                    view_select.setVisibility(View.GONE);
                }
                break;
            // 切换为文本信息
            case 2:
            // 数字属性
            case 21:
            // 自填属性
            case 22:
                // Logs the raw value under the dev tag on every bind of these types.
                Log.i("dev","数据=="+item.getAttributeValue());
                market_et_search.setVisibility(View.GONE);

                // 展示信息
                if (TextUtils.isEmpty(item.getAttributeValue())) {
                    user_input_attr.setVisibility(View.GONE);
                    view_select.setVisibility(View.VISIBLE);
                    market_select_title.setText("请输入\t");

                } else {// 输入数据 已选择项目
                    user_input_attr.setVisibility(View.VISIBLE);
                    user_input_attr.setText(item.getAttributeValue());
                    view_select.setVisibility(View.GONE);
                }
                break;
            // 日期属性
            case 23:
                market_et_search.setVisibility(View.GONE);

                // 展示信息
                if (TextUtils.isEmpty(item.getAttributeValue())) {
                    user_input_attr.setVisibility(View.GONE);
                    view_select.setVisibility(View.VISIBLE);
                    market_select_title.setText("请选择日期");

                } else {// 输入数据 已选择项目
                    user_input_attr.setVisibility(View.VISIBLE);
                    user_input_attr.setText(item.getAttributeValue());
                    view_select.setVisibility(View.GONE);
                }
                break;
            // 地区
            case 101:
                market_et_search.setVisibility(View.GONE);

                // 展示信息
                if (TextUtils.isEmpty(item.getAttributeValue())) {
                    user_input_attr.setVisibility(View.GONE);
                    view_select.setVisibility(View.VISIBLE);
                    market_select_title.setText("请选择地区");

                } else {// 输入数据 已选择项目
                    user_input_attr.setVisibility(View.VISIBLE);
                    user_input_attr.setText(item.getAttributeValue());
                    view_select.setVisibility(View.GONE);
                }
                break;
            // 视频封面
            case 102:
                market_select_title.setVisibility(View.GONE);
                ll_video.setVisibility(View.VISIBLE);
                // The video paths are read from the first entry of the item's value list, not from
                // the item's own attribute value.
                String videoPaths = item.getValueList().get(0).getAttributeValue();
                tv_unit.setVisibility(View.GONE);
                iv_arrow.setVisibility(View.GONE);
                // 展示信息
                if (TextUtils.isEmpty(videoPaths)) {
                    // With no paths, both slots reset to the add icon, the play and delete icons
                    // hide, and the shared paths become empty strings.
                    onePath ="";
                    twoPath = "";
                    iv_cover_one.setImageResource(R.drawable.img_add_icon);
                    iv_cover_two.setImageResource(R.drawable.img_add_icon);

                    iv_cover_one.setVisibility(View.VISIBLE);
                    iv_cover_two.setVisibility(View.VISIBLE);

                    iv_delete_one.setVisibility(View.GONE);
                    iv_play_one.setVisibility(View.GONE);
                    iv_play_two.setVisibility(View.GONE);
                    iv_delete_two.setVisibility(View.GONE);
                } else {// 输入数据 已选择项目
                    // Two paths are comma separated; for "a.mp4,b.mp4" slot one gets a.mp4 and
                    // slot two b.mp4, and any further entries are ignored.
                    if (videoPaths.contains(",")) {
                        String[] pic = videoPaths.split(",");
                        onePath = pic[0];
                        twoPath = pic[1];
                        loadCover(iv_cover_one, pic[0], mContext);
                        loadCover(iv_cover_two, pic[1], mContext);

                        iv_cover_one.setVisibility(View.VISIBLE);
                        iv_cover_two.setVisibility(View.VISIBLE);
                        iv_delete_one.setVisibility(View.VISIBLE);
                        iv_play_one.setVisibility(View.VISIBLE);
                        iv_play_two.setVisibility(View.VISIBLE);
                        iv_delete_two.setVisibility(View.VISIBLE);


                    } else {
                        // A single path fills slot one, while slot two stays an add slot with an
                        // empty path and no play or delete icon.
                        onePath = videoPaths;
                        twoPath = "";
                        loadCover(iv_cover_one, videoPaths, mContext);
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

        // The listeners use copies of onePath and twoPath taken when this row is bound, because
        // those fields are shared by the whole adapter and are overwritten by each video-row bind.
        // The view id lets the receiver tell cover from delete, and slot one from slot two.
        final String rowOnePath = onePath;
        final String rowTwoPath = twoPath;
        // Listeners are set again on every bind so a recycled view never fires with another row's
        // paths; the cover and delete icons of one slot send the same path.
        iv_cover_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != transData) {
                    transData.transData(rowOnePath, v.getId());
                }
            }
        });
        iv_cover_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != transData) {
                    transData.transData(rowTwoPath, v.getId());
                }
            }
        });
        iv_delete_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != transData) {
                    transData.transData(rowOnePath, v.getId());
                }
            }
        });
        iv_delete_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != transData) {
                    transData.transData(rowTwoPath, v.getId());
                }
            }
        });
    }

    /**
     * Glide's frame option takes microseconds, so 4000000 asks for the frame four seconds into the
     * video; the image is center-cropped and falls back to the place drawable when loading fails.
     */
    public void loadCover(final ImageView iv, String imgurl, final Context context) {
        Glide.with(context)
                .load(imgurl)
                .apply(new RequestOptions()
                        .frame(4000000L)
                        .centerCrop()
                        .error(R.drawable.place))
                .into(iv);
    }
}
