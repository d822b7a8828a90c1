/*
 * Shows attribute groups and picks each row's layout from the attribute type. Type 103 gets a
 * vertical audio list, 102 and 104 get a four-column media grid, and any other type gets its
 * values joined into one comma-separated line. Every audio child adapter is collected so destory
 * can pass the call on. Media taps are forwarded to the optional transData callback and, for codes
 * 102 and 104, also announced on the default EventBus. The constructor's type chooses how the
 * divider viewJG appears on plain-text rows.
 */
package com.norvotia.c.client.market.adapter.goodsdetial;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketGoodsDetailBean;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.mvp.bean.AreaListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MarketGoodsDetialOneAdapter extends RecyclerView.Adapter<MarketGoodsDetialOneAdapter.MyViewHolder> {
    private List<MarketGoodsDetailBean.AttributeBean> list;
    private Context context;
    private MarketGoodsMediaAudioAdapter audioAdapter;
    private final List<MarketGoodsMediaAudioAdapter> audioAdapters = new ArrayList<>();
    /**
     * Optional; when null, media taps still post their event but nothing is forwarded.
     */
    private TransData<Integer, String> transData;
    /**
     * 0 shows viewJG on every text row, 1 shows it only on odd positions, and any other value
     * leaves it as a previous bind set it.
     */
    private int type;

    public void setTransData(TransData<Integer, String> transData) {
        this.transData = transData;
    }

    public MarketGoodsDetialOneAdapter(Context context, List<MarketGoodsDetailBean.AttributeBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }


    @Override
    @NonNull
    public MarketGoodsDetialOneAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_goods_detail_two, parent, false);
        return new MarketGoodsDetialOneAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MarketGoodsDetialOneAdapter.MyViewHolder myViewHolder, int i) {
        final MarketGoodsDetailBean.AttributeBean beans = list.get(i);
        // An attribute named "unknown" is shown under the fixed title "商品详情" in both title views;
        // any other name is shown as is.
        if (TextUtils.equals("unknown", beans.getName())) {
            myViewHolder.tvClassify.setText("商品详情");
        } else
            myViewHolder.tvClassify.setText(beans.getName());

        if (TextUtils.equals("unknown", beans.getName())) {
            myViewHolder.tvClassifyTwo.setText("商品详情");
        } else
            myViewHolder.tvClassifyTwo.setText(beans.getName());
        // Reset to visible on each bind because the media branches below hide it and rows are
        // recycled.
        myViewHolder.tvContent.setVisibility(View.VISIBLE);
        // Audio rows hide the divider, the second title and the text, show the top block, and list
        // the values vertically.
        if (beans.getType() == 103) {//音频类型
            myViewHolder.viewJG.setVisibility(View.GONE);
            myViewHolder.llTop.setVisibility(View.VISIBLE);
            myViewHolder.tvClassifyTwo.setVisibility(View.GONE);
            myViewHolder.tvContent.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            myViewHolder.rvTwoGrade.setLayoutManager(manager);
            // Each audio bind replaces this field; every bound audio adapter is kept in
            // audioAdapters for destory.
            audioAdapter = new MarketGoodsMediaAudioAdapter(beans.getLtVale(), context);
            audioAdapters.add(audioAdapter);
            myViewHolder.rvTwoGrade.setAdapter(audioAdapter);
        } else if (beans.getType() == 102 || beans.getType() == 104) {//图片、视频类型
            myViewHolder.viewJG.setVisibility(View.GONE);
            myViewHolder.tvContent.setVisibility(View.GONE);
            myViewHolder.llTop.setVisibility(View.VISIBLE);
            myViewHolder.tvClassifyTwo.setVisibility(View.GONE);
            Log.i("sun", "数据类型==" + beans.getType());
            // Four columns, so ten media values fill three grid rows of four, four and two.
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            myViewHolder.rvTwoGrade.setLayoutManager(manager);
            MarketGoodsMediaAdapter mediaTransAdapter = new MarketGoodsMediaAdapter(beans.getLtVale(), context);
            // The callback first forwards to the outer transData if one is set, then posts an
            // AreaDictionaryVO whose type is "播放视频" when the code is 102 or 104; other codes are
            // only forwarded.
            mediaTransAdapter.setTransData(new TransData<Integer, String>() {
                @Override
                public void transData(Integer integer, String s) {
                    if (transData != null) {
                        transData.transData(integer, s);
                    }
                    if (integer == 102||integer==104) {
                        //发送消息  开启视频
                        AreaListBean.Content.AreaDictionaryVO vo = new AreaListBean.Content.AreaDictionaryVO();
                        vo.type = "播放视频";
                        EventBus.getDefault().post(vo);
                    }
                }
            });
            myViewHolder.rvTwoGrade.setAdapter(mediaTransAdapter);
        } else {
            // Text rows hide the top block and show the second title with the joined values.
            myViewHolder.llTop.setVisibility(View.GONE);
            myViewHolder.tvClassifyTwo.setVisibility(View.VISIBLE);
            //拼接属性值
            String str = "";
            // Joins values with commas: "a", "b", "c" gives "a,b,c". The test is on the text built
            // so far, so a leading empty value adds no comma ("", "b" gives "b"), and an empty
            // list leaves "".
            for (MarketGoodsDetailBean.AttributeBean.ValueBean bean : beans.getLtVale()) {
                if (TextUtils.isEmpty(str)) {
                    str = bean.getValue();
                } else {
                    str += "," + bean.getValue();
                }
            }
            if (type == 0) {
                myViewHolder.viewJG.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                // i is the adapter position: with type 1, rows 0 and 2 hide the divider and rows 1
                // and 3 show it.
                if (i % 2 == 0) {
                    myViewHolder.viewJG.setVisibility(View.GONE);

                } else {
                    myViewHolder.viewJG.setVisibility(View.VISIBLE);
                }
            }
            myViewHolder.tvContent.setText(str);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * audioAdapter is set whenever an audio child is added, so null means no audio row was bound;
     * then an AreaDictionaryVO with type "音频关闭" is posted on the default EventBus and a log line
     * written instead.
     */
    public void destory() {
        if (audioAdapter != null)
            for (MarketGoodsMediaAudioAdapter child : audioAdapters)
                child.destory();
        else {
            AreaListBean.Content.AreaDictionaryVO vo = new AreaListBean.Content.AreaDictionaryVO();
            vo.type = "音频关闭";
            EventBus.getDefault().post(vo);

            Log.i("sun", "一级适配器3");
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvClassify;
        private TextView tvContent;
        private RecyclerView rvTwoGrade;
        private TextView tvClassifyTwo;
        private LinearLayout llTop;
        private View viewJG;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClassify = (TextView) itemView.findViewById(R.id.tv_classify);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            // rvTwoGrade is looked up by rv_three_grade, the nested list id in
            // item_market_goods_detail_two.
            rvTwoGrade = (RecyclerView) itemView.findViewById(R.id.rv_three_grade);
            tvClassifyTwo = (TextView) itemView.findViewById(R.id.tv_tv_classify_two);
            llTop = (LinearLayout) itemView.findViewById(R.id.ll_top);
            viewJG = itemView.findViewById(R.id.view_jg);
        }


    }
}
