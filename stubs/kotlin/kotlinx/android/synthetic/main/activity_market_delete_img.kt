// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_market_delete_img (the plugin no
// longer exists): one property per view id the app's Kotlin code uses, found with findViewById.
package kotlinx.android.synthetic.main.activity_market_delete_img

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.norvotia.c.client.R

val Activity.btn_back: View get() = findViewById<View>(R.id.btn_back)!!
val Activity.fl_delete: View get() = findViewById<View>(R.id.fl_delete)!!
val Activity.rl_top_bar: View get() = findViewById<View>(R.id.rl_top_bar)!!
val Activity.tv_indicator: TextView get() = findViewById<TextView>(R.id.tv_indicator)!!
val Activity.vp_image: ViewPager get() = findViewById<ViewPager>(R.id.vp_image)!!
