/*
 * Draws twelve bars whose heights follow a sine wave scaled by the last volume; while running, the
 * wave advances one step per 100 ms frame. A posted Runnable drives the frames: start resets the
 * counter and posts it, and cancel removes it and flattens the bars. When the frame count reaches
 * sixty seconds' worth, the view cancels itself first and then tells the listener.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sound-wave bars that move while playing. start() sets them going and starts a countdown of
 * MAX_SECONDS; at its end they stop and the OnCountDownListener hears of it. setVolume (0 to 100)
 * sets the height of the bars; cancel() stops and flattens them.
 */
public class RecordView extends View {
    private static final int MAX_SECONDS = 60;
    private static final long FRAME = 100;
    private static final int BARS = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCountDownListener onCountDownListener;
    private boolean running;
    private int volume;
    private int frames;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            frames++;
            // 600 frames of 100 ms make 60 seconds. cancel runs before the listener, so the
            // listener sees a stopped view and may call start again.
            if (frames * FRAME >= MAX_SECONDS * 1000L) {
                cancel();
                if (onCountDownListener != null) {
                    onCountDownListener.onCountDown();
                }
                return;
            }
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3D7EFF"));
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.onCountDownListener = listener;
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    public void start() {
        // Removing any pending tick first stops a second start from running two tick chains at
        // double speed.
        removeCallbacks(tick);
        running = true;
        frames = 0;
        postDelayed(tick, FRAME);
    }

    public void cancel() {
        running = false;
        removeCallbacks(tick);
        volume = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) BARS;
        float barWidth = slot / 2;
        float mid = getHeight() / 2f;
        for (int i = 0; i < BARS; i++) {
            // Each bar's phase is offset by its index, so neighbouring bars differ; when the view
            // is not running, the wave is zero.
            float wave = running ? (float) Math.abs(Math.sin((frames + i) * 0.6)) : 0f;
            // Heights range from 15% of the view height (at silence) to 100% (at volume 100 and a
            // wave peak), never under 2px, then are halved to extend above and below the middle.
            // Example: height 100, volume 50, wave 1 gives 100*(0.15+0.425)=57.5, so 28.75 each
            // way.
            float h = Math.max(2, getHeight() * (0.15f + 0.85f * wave * volume / 100f)) / 2;
            // Bars are half a slot wide and centred in their slot.
            float left = i * slot + (slot - barWidth) / 2;
            canvas.drawRect(left, mid - h, left + barWidth, mid + h, paint);
        }
    }

    public interface OnCountDownListener {
        void onCountDown();
    }
}
