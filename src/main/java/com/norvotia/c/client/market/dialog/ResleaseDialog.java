/*
 * Full-screen dialog anchored at the bottom that offers up to three action icons and animates them
 * in one after another. The position given to the constructor picks both the layout and an
 * internal type in onCreate. show and dismiss then use that type to choose the animation order and
 * which icons to hide. Taps on the three icons go to onItemClickLinstener as codes 1, 2 and 3, and
 * the close icon dismisses the dialog. destory drops pending delayed animations and the stored
 * context.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.BlurringView;

public class ResleaseDialog extends Dialog {

    private Context context;
    private onItemClickLinstener onItemClickLinstener;
    private int position;
    /**
     * Animation-order code derived from position in onCreate. show and dismiss both switch on it.
     */
    private int type;

    /**
     * Handler on the constructing thread's looper. It runs the delayed icon reveals posted by
     * setViewAnim.
     */
    private Handler handler = new Handler();
    private TranslateAnimation translateAnimation;

    private TranslateAnimation translateAnimation1;

    private TranslateAnimation translateAnimation2;

    public ResleaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Three separate instances of the same up_translate animation, one per icon, so each icon
        // runs its own copy with its own start time.
        translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.up_translate);
        translateAnimation1 = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.up_translate);
        translateAnimation2 = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.up_translate);


    }

    public ResleaseDialog(@NonNull Context context, int themeResId, int position) {
        super(context, themeResId);
        this.position = position;
        this.context = context;
        translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.up_translate);
        translateAnimation1 = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.up_translate);
        translateAnimation2 = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.up_translate);
    }

    protected ResleaseDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.up_translate);
        translateAnimation1 = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.up_translate);
        translateAnimation2 = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.up_translate);
    }

    public void setOnItemClickLinstener(ResleaseDialog.onItemClickLinstener onItemClickLinstener) {
        this.onItemClickLinstener = onItemClickLinstener;
    }

    private ImageView do_business;
    private ImageView sale_xianzhi;
    private ImageView do_want_buy;
    private ImageView close_x;
    private BlurringView bvGaoSi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: position 1 selects dialog_reslase and type 2. Position 3 gives type 1 and
        // position 4 or 0 gives type 0, all with dialog_reslase_business. Any other value, such as
        // 2, selects dialog_reslase_want_tobuy with type 3.
        if (position == 1) {
            type = 2;
            setContentView(R.layout.dialog_reslase);
        } else if (position == 3) {
            type = 1;
            setContentView(R.layout.dialog_reslase_business);
        } else if (position==4) {
            type = 0;
            setContentView(R.layout.dialog_reslase_business);
        } else if(position==0){
            type = 0;
            setContentView(R.layout.dialog_reslase_business);
        }else {
            type = 3;
            setContentView(R.layout.dialog_reslase_want_tobuy);
        }
        Window window = this.getWindow();
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        //相当于match_parent
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is also MATCH_PARENT, so the dialog covers the whole screen rather than only its
        // content height.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        do_business = findViewById(R.id.do_business);
        sale_xianzhi = findViewById(R.id.sale_xianzhi);
        do_want_buy = findViewById(R.id.do_want_buy);
        close_x = findViewById(R.id.close_x);
        // The same ids are looked up for every layout, and the listeners below use four of them,
        // so each of the three layouts has to contain these views.
        bvGaoSi = findViewById(R.id.bv_gaosi);

        close_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        do_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click codes are fixed per icon, whatever the type: do_business sends 1,
                // sale_xianzhi 2 and do_want_buy 3. The listener must be set before any tap.
                onItemClickLinstener.click(1);
            }
        });

        sale_xianzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickLinstener.click(2);
            }
        });

        do_want_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickLinstener.click(3);
            }
        });


    }

    /**
     * Takes effect only after onCreate has bound bvGaoSi. Called earlier, the field is null and
     * the call does nothing.
     */
    public void setGaoSiView(View main_container) {
        if (bvGaoSi != null) {
            bvGaoSi.setBlurredView(main_container);
        }
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the icon fields are bound before the
        // switch below uses them.
        super.show();
        // Types 0 and 1 share one order. For type 2, do_business moves first, then sale_xianzhi at
        // 100 ms and do_want_buy at 200 ms.
        switch (type) {
            case 0:
                setViewAnim(sale_xianzhi, do_business, do_want_buy);
                break;
            case 1:
                setViewAnim(sale_xianzhi, do_business, do_want_buy);
                break;
            case 2:
                setViewAnim(do_business, sale_xianzhi, do_want_buy);
                break;
            case 3:
                setViewAnim(sale_xianzhi, do_want_buy, do_business);
                break;
        }

        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        close_x.setAnimation(rotateAnimation);

    }

    @Override
    public void dismiss() {
        // Hides the two icons that setViewAnim revealed with a delay for this type, then closes
        // the window. The icon that animated first is left as it is.
        switch (type) {
            case 0:
                hiddenView(do_business, do_want_buy);
                break;
            case 1:
                hiddenView(do_business, do_want_buy);
                break;
            case 2:
                hiddenView(sale_xianzhi, do_want_buy);
                break;
            case 3:
                hiddenView(do_want_buy, do_business);
                break;
        }
        super.dismiss();
    }

    /**
     * The first icon animates immediately. The handler makes the second and third visible and
     * animates them after 100 ms and 200 ms, which gives the staggered entry.
     */
    private void setViewAnim(ImageView one, ImageView two, ImageView three) {
        one.startAnimation(translateAnimation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                two.setVisibility(View.VISIBLE);
                two.startAnimation(translateAnimation1);

            }
        }, 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                three.setVisibility(View.VISIBLE);
                three.startAnimation(translateAnimation2);

            }
        }, 200);
    }

    private void hiddenView(ImageView one, ImageView two) {
        one.setVisibility(View.INVISIBLE);
        two.setVisibility(View.INVISIBLE);
    }

    /**
     * Removes all pending callbacks and messages on the handler, so queued reveals do not fire. It
     * also clears the stored context, which show reads to load the rotation.
     */
    public void destory() {
        handler.removeCallbacksAndMessages(null);
        this.context = null;
    }

    public interface onItemClickLinstener {
        void click(int type);
    }
}
