/*
 * Plays one video in a dialog that is centred on screen and stretched to full width, using the
 * MyJzvdStd player from the dialog_jzvideo layout. The URL given to the three-argument constructor
 * goes to the player in onCreate, and playback starts at once. Playback is stopped through the
 * static Jzvd.releaseAllVideos in two places: when the close icon is tapped and when the dialog
 * stops.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.MyJzvdStd;

public class MarketVideoDialog extends Dialog {

    private MyJzvdStd myJzvdStd;
    private ImageView video_close;
    private String videoUlr;

    public MarketVideoDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor stores videoUlr. The other two leave it null, and onCreate then passes
     * that null to the player.
     */
    public MarketVideoDialog(@NonNull Context context, int themeResId,String videoUlr) {
        super(context, themeResId);
        this.videoUlr=videoUlr;
    }

    protected MarketVideoDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jzvideo);
        Window window = this .getWindow();
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        video_close=findViewById(R.id.video_close);
        myJzvdStd = (MyJzvdStd) findViewById(R.id.jz_video_player);
        myJzvdStd.setUp(videoUlr,"");
        myJzvdStd.startVideo();
        video_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Released before dismiss so playback stops even though onStop will release again.
                Jzvd.releaseAllVideos();
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every dismissal, including the back press and outside taps. Those never reach
        // the close-icon listener, so this is what stops playback for them.
        Jzvd.releaseAllVideos();
    }
}
