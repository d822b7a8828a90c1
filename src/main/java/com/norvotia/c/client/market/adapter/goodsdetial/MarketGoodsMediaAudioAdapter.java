/*
 * Plays audio values through one MediaPlayer that all rows share. A tap on a row's button does one
 * of three things: it loads that row's source when none is loaded, pauses or resumes when the row
 * is the loaded one, or resets the player, rebinds every row to idle and loads the new source.
 * Playback, the 500 ms elapsed-time tick and the waveform start in onPrepared and stop on pause,
 * completion or destory. The adapter registers itself with EventBus when constructed. A "播放视频"
 * event pauses playback, and "音频关闭" releases the player and unregisters.
 */
package com.norvotia.c.client.market.adapter.goodsdetial;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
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

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.MarketGoodsDetailBean;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.view.RecordView;
import com.norvotia.c.client.mvp.bean.AreaListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Audio rows that share one MediaPlayer. playPosition is the adapter position whose source is loaded
 * in the player, or -1 when no source is loaded.
 */
public class MarketGoodsMediaAudioAdapter extends RecyclerView.Adapter<MarketGoodsMediaAudioAdapter.MyViewHolder> {

    private Context context;
    private List<MarketGoodsDetailBean.AttributeBean.ValueBean> list;

    private int playPosition = -1;
    private MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared until the next playAudio, so resume and the stop in destory run
     * only on a prepared player, which is the state MediaPlayer needs for them.
     */
    private boolean prepared = false;
    /**
     * Only the time tick is posted here, so removeCallbacksAndMessages(null) is used throughout to
     * cancel it.
     */
    private Handler handler = new Handler();
    /**
     * Maps playPosition to that row's play button. It is filled once playback is prepared and read
     * when another component asks to pause.
     */
    private Map<Integer, ImageView> map = new HashMap<>();
    private TransData<Integer,String> transData;



    public MarketGoodsMediaAudioAdapter(List<MarketGoodsDetailBean.AttributeBean.ValueBean> list, Context context) {
        this.list = list;
        this.context = context;
        mediaPlayer = new MediaPlayer();
        // EventBus throws if the same subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setTransData(TransData<Integer, String> transData) {
        this.transData = transData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_goods_detail_three, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {

        final MarketGoodsDetailBean.AttributeBean.ValueBean valueBean = list.get(position);
        // Every bind resets the row: the other sections are hidden, the time reads 00:00, the icon
        // is idle, and only the audio section shows.
        myViewHolder.llAudio.setVisibility(View.GONE);
        myViewHolder.flVideo.setVisibility(View.GONE);
        myViewHolder.ivLiuCheng.setVisibility(View.GONE);
        myViewHolder.ivPic.setVisibility(View.GONE);
        // 默认显示的时长
        myViewHolder.tvSongTime.setText("00:00");
        myViewHolder.ivPlay.setImageResource(R.drawable.ic_video);
        myViewHolder.llAudio.setVisibility(View.VISIBLE);
        myViewHolder.rvBolang.setOnCountDownListener(new RecordView.OnCountDownListener() {
            @Override
            public void onCountDown() {

            }
        });
        myViewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any pending tick before branching so ticks never pile up; the branches
                // that keep playing start a fresh one.
                handler.removeCallbacksAndMessages(null);
                if (playPosition == -1) {
                    // Set before playAudio so a failed load can clear it. onPrepared fires
                    // asynchronously later, so the map.put there records this new position.
                    playPosition = position;
                    playAudio(mediaPlayer, myViewHolder.ivPlay, valueBean.getValue(), myViewHolder.tvSongTime, myViewHolder.rvBolang);
                } else if (playPosition == position) {
                    // Pausing keeps the loaded source and position. Resume waits for prepared, so
                    // a tap during prepareAsync does nothing.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        myViewHolder.ivPlay.setImageResource(R.drawable.ic_video);
                    } else if (prepared) {
                        mediaPlayer.start();
                        reocdeTime(myViewHolder.tvSongTime, myViewHolder.rvBolang);
                        myViewHolder.ivPlay.setImageResource(R.drawable.ic_play);
                    }

                } else {
                    //切换
                    handler.removeCallbacksAndMessages(null);
                    // Rebinding all rows puts the previous row's icon back to idle and its time
                    // back to 00:00. reset returns the player to its idle state so setDataSource
                    // is accepted again.
                    notifyDataSetChanged();
                    mediaPlayer.reset();
                    playPosition = position;
                    playAudio(mediaPlayer, myViewHolder.ivPlay, valueBean.getValue(), myViewHolder.tvSongTime, myViewHolder.rvBolang);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivLiuCheng;
        private ImageView ivPic;
        private ImageView ivVideo;
        private TextView tvVideoTime;
        private FrameLayout flVideo;
        private ImageView ivPlay;
        private RecordView rvBolang;
        private LinearLayout llAudio;
        private TextView tvSongTime;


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


    /**
     * Loads source s asynchronously; playback, the time tick and the waveform begin in onPrepared.
     * A failing setDataSource or prepareAsync is printed, the player is reset and playPosition cleared,
     * and the row keeps its idle icon.
     */
    private void playAudio(MediaPlayer mediaPlayer, final ImageView ivPlay, String s, final TextView tvCurrent, final RecordView mRecorfView) {
        // Cleared before loading so the new source cannot be resumed before its own onPrepared.
        prepared = false;
        try {
            mediaPlayer.setDataSource(s);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // playPosition is left unchanged. The next tap on this row takes the resume
                    // branch, and start() after completion replays from the beginning.
                    ivPlay.setImageResource(R.drawable.ic_video);
                    handler.removeCallbacksAndMessages(null);
                    tvCurrent.setText("00:00");
                    mRecorfView.cancel();
                }
            });
            // Preparation runs in the background; until the prepared listener fires, the row still
            // shows its idle icon.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int duration = mp.getDuration();
                    // The tick is started before start(), but its first run comes 500 ms later,
                    // after playback has begun.
                    reocdeTime(tvCurrent, mRecorfView);
                    mp.start();
                    mRecorfView.start();
                    // The key is the playPosition current when preparation ends, which is the row
                    // whose tap started this load.
                    map.put(playPosition, ivPlay);
                    prepared = true;
                    ivPlay.setImageResource(R.drawable.ic_play);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
            playPosition = -1;
        }
    }

    /**
     * Turns milliseconds into mm:ss, padding each part below 10. For example 75500 gives 75 s, so
     * minute 1 and second 15, giving "01:15"; 605000 gives "10:05". Minutes are not capped, so
     * 3700000 gives "61:40".
     */
    private String formatData(int duration) {
        duration /= 1000;
        int minute = duration / 60;
        int scecond = duration % 60;
        if (minute < 10 && scecond < 10) {
            return "0" + minute + ":" + "0" + scecond;
        }
        if (minute < 10 && scecond >= 10) {
            return "0" + minute + ":" + scecond;
        }
        if (minute >= 10 && scecond < 10) {
            return minute + ":" + "0" + scecond;
        }
        return minute + ":" + scecond;
    }

    /**
     * Each run reads the player position, shows it, and reposts itself 500 ms later, so the tick
     * repeats until the handler is cleared. Clearing on entry keeps at most one run pending.
     */
    private void reocdeTime(final TextView tvCurrent, final RecordView recordView) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int currentPosition = mediaPlayer.getCurrentPosition();
                tvCurrent.setText(formatData(currentPosition));
                reocdeTime(tvCurrent, recordView);
                // The waveform level is a random value from 0 to 99, not one measured from the
                // audio.
                int volume = (int) (Math.random() * 100);
                recordView.setVolume(volume);
            }
        }, 500);
    }

    /**
     * Leaves playPosition, prepared and the icon unchanged, so the next tap on the same row takes
     * the resume branch.
     */
    public void stop() {

        mediaPlayer.pause();
        handler.removeCallbacksAndMessages(null);
    }



    /**
     * Delivered on the main thread. While audio is playing, onPrepared has already stored the
     * button for playPosition, so map.get finds it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AreaListBean.Content.AreaDictionaryVO areaDictionaryVO) {
        // Any other event type is ignored.
        switch (areaDictionaryVO.type) {
            case "播放视频":
                // The pause only happens while audio is playing; a paused or unprepared player is
                // left alone.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    map.get(playPosition).setImageResource(R.drawable.ic_video);
                }
                break;
            case "音频关闭":
                //断开适配器
                destory();
                break;
        }
    }


    /**
     * Releases everything the constructor and playback set up. The handler is cleared first so no
     * tick reads the player after release, and stop runs only when the player is prepared.
     */
    public void destory(){
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (mediaPlayer != null) {
                if (prepared) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                // After this the field is null and the adapter is unregistered, so no later event
                // reaches refresh.
                mediaPlayer = null;
                Log.i("sun","播放适配器0");
            }
            EventBus.getDefault().unregister(this);
    }
}
