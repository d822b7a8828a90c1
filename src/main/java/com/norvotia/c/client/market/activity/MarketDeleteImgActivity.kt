/*
 * Shows a list of ImgBean images in a swipeable full-screen pager, lets the user delete the page
 * on screen, and hands the shortened list back to the caller. onCreate reads the start index and
 * list from the Intent, drops entries with an empty imgPath, and builds the pager through
 * initAdapter. The page-change listener keeps the shared position field equal to the visible page,
 * so each delete removes that page and then rebuilds the adapter. Tapping an image toggles the top
 * bar with slide animations, and onBackPressed returns the list only once modify is set.
 */
package com.norvotia.c.client.market.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.donkingliang.imageselector.utils.VersionUtils
import com.norvotia.c.client.R
import com.norvotia.c.client.market.bean.ImgBean
import com.norvotia.c.client.uilts.DensityUtil
import com.norvotia.c.client.view.widget.PinchImageView

import kotlinx.android.synthetic.main.activity_market_delete_img.*

class MarketDeleteImgActivity : AppCompatActivity() {
    // The listeners and the adapter use instance to reach this activity's fields, because their
    // own this refers to them.
    val instance: MarketDeleteImgActivity by lazy { this }
    // Working copy of the images; deletes change it in place, and onBackPressed returns it under
    // the "data" extra.
    var imgUrls = ArrayList<ImgBean>()
    // Index of the page on screen; the page listener writes it and the delete button reads it.
    var position: Int = 0

    // Tells an image tap whether to hide or show the top bar.
    var isShowBar: Boolean = true
    // Set on the first delete; only then does back return a result instead of a plain close.
    var modify = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.norvotia.c.client.R.layout.activity_market_delete_img)
        try {
            position = intent.getIntExtra("postion", 0)
            this.imgUrls = intent.getSerializableExtra("imgUrls") as ArrayList<ImgBean>
            val s = this.imgUrls.size
            // Walks from the end so that removeAt does not shift indices still to be checked; with
            // 3 items where 0 and 2 are empty, removing 2 first leaves index 0 still valid.
            for (i in s - 1 downTo 0){
                val img=this.imgUrls[i]
                if(TextUtils.isEmpty(img.imgPath)){
                    this.imgUrls.removeAt(i)
                }
            }
            // The indicator is 1-based: position 0 of 4 items shows 1/4.
            tv_indicator.text = "${position + 1}/${this.imgUrls.size}"
        } catch (e: Exception) {
            // If the extras are missing or of another type, the cast throws and imgUrls stays
            // empty, so initAdapter later closes the screen.
            e.printStackTrace()
        }

        //隐藏刘海区域
        if (VersionUtils.isAndroidP()) {
            val lp: WindowManager.LayoutParams = window.attributes
            // Lets the window draw into the display cutout along the screen's short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        setStatusBarVisible(true)
        setStatusBarColor()
        val layoutParams = rl_top_bar.layoutParams as RelativeLayout.LayoutParams
        // The bar sits under the status bar, so its height is the status-bar height plus 48dp for
        // its own content.
        layoutParams.height = getStatusBarHeight(this) + DensityUtil.dip2px(this, 48f)
        rl_top_bar.layoutParams = layoutParams
        initAdapter()
        btn_back.setOnClickListener {
            onBackPressed()
        }

        fl_delete.setOnClickListener {
            Log.i("sun","删除位置${position}")
            // Removes the page the user sees, since the page listener keeps position in step with
            // it.
            this.imgUrls.removeAt(position)
            modify = true
            initAdapter()
        }

    }


    private fun initAdapter() {
        // Each call makes a new adapter holding a copy of imgUrls as it is now.
        val adapter = ImageViewPagerAdapter().apply { setDatas(this@MarketDeleteImgActivity.imgUrls) }
        // onBackPressed() hands back the list after a deletion and only schedules the close, so
        // the rest of this method still runs with an empty adapter.
        if (this.imgUrls.size <= 0) {
            onBackPressed()
        }
        vp_image.adapter = adapter
        if (position < this.imgUrls.size) {
            vp_image.currentItem = position
            tv_indicator.text = "${position + 1}/${this.imgUrls.size}"
        } else {
            // Past the end, as after deleting the last page, it falls back to the new last page:
            // deleting index 2 of 3 leaves 2 items, and position becomes 1, showing 2/2.
            position = this.imgUrls.size - 1
            vp_image.currentItem = this.imgUrls.size - 1
            tv_indicator.text = "${this.imgUrls.size}/${this.imgUrls.size}"
        }
        vp_image.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                tv_indicator.text = "${position + 1}/${this@MarketDeleteImgActivity.imgUrls.size}"
                // Goes through instance so the activity's position is set, not the parameter that
                // shadows it.
                instance.position = position
            }

        })
    }

    //设置状态栏的颜色
    private fun setStatusBarColor() {
        if (VersionUtils.isAndroidL()) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The window paints the status-bar background itself in this fixed color.
            window.statusBarColor = Color.parseColor("#3D7EFF")
        }
    }


    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // Looks up the platform's status_bar_height dimension; the result stays 0 when no such
        // resource is found.
        val resourceId: Int = context.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * 显示状态栏
     */
    fun showBar() {
        isShowBar = true

        setStatusBarVisible(true)

        // The status bar is shown first, and the slide back starts 100ms later.
        rl_top_bar.postDelayed({
            if (rl_top_bar != null) {
                //创建动画属性
                val holder = ObjectAnimator.ofFloat(rl_top_bar, "translationY", rl_top_bar.translationY, 0f).setDuration(300)
                holder.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        //设置视图为显示状态
                        if (rl_top_bar != null) {
                            rl_top_bar.visibility = View.VISIBLE
                        }
                    }
                })
                //启动动画
                holder.start()
            }
        }, 100)

    }

    /**
     * 隐藏状态栏
     */
    fun hideBar() {

        isShowBar = false

        // Slides the bar up by its full height over 300ms; when the slide ends, the bar is set to
        // GONE and the status bar is hidden 5ms later.
        val holder = ObjectAnimator.ofFloat(rl_top_bar, "translationY", 0f, -rl_top_bar.height.toFloat()).setDuration(300)
        holder.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (rl_top_bar != null) {
                    rl_top_bar.visibility = View.GONE

                    rl_top_bar.postDelayed({
                        setStatusBarVisible(false)
                    }, 5)
                }
            }
        })
        holder.start()
    }

    /**
     * 设置状态栏是否显示
     */
    fun setStatusBarVisible(show: Boolean) {
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN keeps content laid out under the status bar in both
        // states, so hiding the bar does not resize the layout; adding SYSTEM_UI_FLAG_FULLSCREEN
        // hides the bar itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (show) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }

    override fun onBackPressed() {
        // After any delete, the caller gets result code 10012 with the edited list; without one,
        // back closes as usual and sends no result.
        if (modify) {
            val result = Intent()
            result.putExtra("data", imgUrls)
            setResult(10012, result)
            finish()
        } else {
            super.onBackPressed()
        }

    }

    inner class ImageViewPagerAdapter : PagerAdapter() {
        /**
         * The adapter's own copy of the list; setDatas clears it first, so a second call does not
         * append.
         */
        private val datas = ArrayList<ImgBean>()
        fun setDatas(data: ArrayList<ImgBean>) {
            this.datas.clear()
            this.datas.addAll(data)
        }

        override fun getCount(): Int {
            return this.datas.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View = LayoutInflater.from(instance).inflate(com.norvotia.c.client.R.layout.item_image_pager, container, false)
            val image = view.findViewById<View>(R.id.image) as PinchImageView
            // Glide loads imgPath into the zoomable image view.
            Glide.with(instance).load(datas[position].imgPath).into(image)

            image.setOnClickListener {
                if (isShowBar) {
                    hideBar()
                } else {
                    showBar()
                }
            }

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so a plain equality check
            // pairs them.
            return view == obj
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE tells the pager to drop and recreate every page on a data change
            // instead of reusing cached pages.
            return POSITION_NONE
        }

    }

}
