/*
 * Runs repeatedly on a timer to turn a fling into wheel motion. Each run moves the WheelView's
 * total scroll offset by a hundredth of the current velocity, slows that velocity by 20 and posts
 * an invalidate message. Once the speed is 20 or less, it cancels the wheel's future and posts a
 * smooth-scroll message instead.
 */
package com.example.wheelviewlib.wheelview.timer;

import com.example.wheelviewlib.wheelview.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {
    private final WheelView mWheelView;

    private final float mFirstVelocityY;

    private float mCurrentVelocityY;

    public InertiaTimerTask(final WheelView wheelView, final float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not yet taken over the fling velocity.
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // 由外部引起的移动，转由内部计算
            if (Math.abs(mFirstVelocityY) > 2000F) {
                // Speed is capped at 2000, so a 3000 fling starts at 2000 and moves 20 px in the
                // first run.
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        // 数值太低停止
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            // 2000: 重绘视图
            mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_SMOOTH_SCROLL);
            return;
        }
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an end, the bound becomes the offset this run started from,
            // so the check below pulls the wheel back to it.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }

            if (mWheelView.getTotalScrollY() <= top) {
                // Hitting an end sets speed 40, which the step below drops to 20, so the next run
                // stops and smooth-scrolls.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }
        // 1000: 平滑滚动
        mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_INVALIDATE);
    }

}
