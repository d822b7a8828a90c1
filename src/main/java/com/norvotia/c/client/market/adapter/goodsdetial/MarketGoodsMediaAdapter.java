/*
 * Shows each detail value in a shared item layout, in one of three ways chosen by its type. A
 * "102" value shows a video cover, and tapping it reports code 102 with the value through
 * transData. A "流程" value loads into the process image with a fixed placeholder. Any other type
 * shows a picture, and tapping it reports 104 with the value. onBindViewHolder hides every section
 * first and then shows only the one the type selects, because holders are reused across positions.
 */
package com.norvotia.c.client.market.adapter.goodsdetial;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketGoodsDetailBean;
import com.norvotia.c.client.market.utils.GlideRoundTransform;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.view.RecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketGoodsMediaAdapter extends RecyclerView.Adapter<MarketGoodsMediaAdapter.MyViewHolder> {

    private Context context;
    private List<MarketGoodsDetailBean.AttributeBean.ValueBean> list;

    private int playPosition = -1;
    private MediaPlayer mediaPlayer;
    private Handler handler = new Handler();
    private Map<Integer, ImageView> map = new HashMap<>();
    /**
     * Receives taps as a code and the item's value. It is read when the tap happens, not when the
     * row is bound, so setTransData may be called after binding; while it is null, taps do
     * nothing.
     */
    private TransData<Integer,String> transData;



    /**
     * The list is kept by reference, so getItemCount always reports its current size, and changes
     * made to it elsewhere show only after a notify call.
     */
    public MarketGoodsMediaAdapter(List<MarketGoodsDetailBean.AttributeBean.ValueBean> list, Context context) {
        this.list = list;
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }

    public void setTransData(TransData<Integer, String> transData) {
        this.transData = transData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; inflating against
        // parent still applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_goods_detail_three, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // position indexes list directly, so it must lie within list.size().
        final MarketGoodsDetailBean.AttributeBean.ValueBean valueBean = list.get(position);
        // A recycled holder may still show the previous item's section, for example a video cover
        // rebound as a picture, so all four sections are hidden before one is shown.
        holder.llAudio.setVisibility(View.GONE);
        holder.flVideo.setVisibility(View.GONE);
        holder.ivLiuCheng.setVisibility(View.GONE);
        holder.ivPic.setVisibility(View.GONE);
        // TextUtils.equals is null-safe, so a null type matches neither literal and falls through
        // to the picture branch.
        if (TextUtils.equals("102", valueBean.getType())) {
            holder.flVideo.setVisibility(View.VISIBLE);
            loadCover(holder.ivVideo, valueBean.getValue(), context);
            // The listener captures this binding's valueBean and replaces any earlier one on the
            // same view, so a tap reports the item the row shows now.
            holder.flVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(102,valueBean.getValue());
                    }
                }
            });

        } else if (TextUtils.equals("流程", valueBean.getType())) {
            holder.ivLiuCheng.setVisibility(View.VISIBLE);
            holder.flVideo.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.gmlc)
                    .error(R.drawable.gmlc);
            Glide.with(context).load(valueBean.getValue()).apply(options).into(holder.ivLiuCheng);
            holder.flVideo.setVisibility(View.GONE);
        } else {
            Log.i("sun", "数据类型==" + valueBean.getType()+"===="+valueBean.getValue());
            holder.ivPic.setVisibility(View.VISIBLE);
            // The helper loads the value as a URL into ivPic; the listener below is set on each
            // bind for the same reason as the video one.
            ImageLoadHelper.glideShowCornerImageWithUrl(context, valueBean.getValue(), holder.ivPic);
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        // Code 104 lets the receiver tell picture taps from the 102 video-cover
                        // taps.
                        transData.transData(104,valueBean.getValue());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the view lookups of the shared layout once per holder; this adapter only touches
     * llAudio, flVideo, ivVideo, ivLiuCheng and ivPic.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivLiuCheng;
        private ImageView ivPic;
        private ImageView ivVideo;
        private TextView tvVideoTime;
        private FrameLayout flVideo;
        private ImageView ivPlay;
        private RecordView rvBolang;
        private LinearLayout llAudio;
        private  TextView tvSongTime;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLiuCheng = (ImageView) itemView.findViewById(R.id.iv_liucheng);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_video);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            tvSongTime = (TextView) itemView.findViewById(R.id.tv_song_time);
            tvVideoTime = (TextView) itemView.findViewById(R.id.tv_video_time);
            rvBolang = (RecordView) itemView.findViewById(R.id.rv_bolang);
            llAudio = itemView.findViewById(R.id.ll_audio);
            flVideo = itemView.findViewById(R.id.fl_video);
        }
    }

    /*设置海报图，预览图等*/
    public void loadCover(ImageView imageView, String url, Context context) {
        // frame(4000000) asks Glide's video decoder for the frame at 4,000,000 microseconds, four
        // seconds in, as the cover image; the place drawable covers loading and failure.
        RequestOptions vedioOptions = new RequestOptions()
//        centerCrop 如果设置该属性imageview的scaleType属性就无效
                .placeholder(R.drawable.place)
                // a thumbnail could be shown using the frame decoder
                .centerCrop()
                .frame(4000000)
                .transform(new GlideRoundTransform(context, 5))
                .error(R.drawable.place);
        // These options apply to this one request only, so other loads through
        // Glide.with(context) keep their own options.
        Glide.with(context)
                .load(url)
                .apply(vedioOptions)
                .into(imageView);
    }
}
