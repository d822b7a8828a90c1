/*
 * Shows each URL from the list in the process image of the shared item layout. Every bind hides
 * the picture, audio and video sections, and no taps are handled.
 */
package com.norvotia.c.client.market.adapter.goodsdetial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.view.RecordView;

import java.util.List;

public class MarketTradePicAdapter extends RecyclerView.Adapter<MarketTradePicAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;


    /**
     * The list is kept by reference; getItemCount reads its current size, so changes need a notify
     * call to appear.
     */
    public MarketTradePicAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is shared with the media adapters and is inflated unattached, as RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_goods_detail_three, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // position indexes list directly, so it must be within list.size().
        final String url = list.get(position);
        // Visibility is set on every bind because recycled holders keep the state of their last
        // binding.
        holder.ivLiucheng.setVisibility(View.VISIBLE);
        holder.ivPic.setVisibility(View.GONE);
        holder.llAudio.setVisibility(View.GONE);
        holder.flVideo.setVisibility(View.VISIBLE);
        // The helper loads the URL string into ivLiucheng.
        ImageLoadHelper.glideShowImageWithUrl(context, url, holder.ivLiucheng);
        holder.flVideo.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every view of the shared layout once per holder; only ivLiucheng, ivPic, llAudio
     * and flVideo are used here.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLiucheng;
        ImageView ivPic;
        ImageView ivVideo;
        TextView tvVideoTime;
        FrameLayout flVideo;
        RecordView rvBolang;
        TextView tvSongTime;
        ImageView ivPlay;
        LinearLayout llAudio;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLiucheng = (ImageView) itemView.findViewById(R.id.iv_liucheng);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_video);
            tvVideoTime = (TextView) itemView.findViewById(R.id.tv_video_time);
            flVideo = (FrameLayout) itemView.findViewById(R.id.fl_video);
            rvBolang = (RecordView) itemView.findViewById(R.id.rv_bolang);
            tvSongTime = (TextView) itemView.findViewById(R.id.tv_song_time);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            llAudio = itemView.findViewById(R.id.ll_audio);
        }
    }


}
