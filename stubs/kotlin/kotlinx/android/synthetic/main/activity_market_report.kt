// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_market_report (the plugin no
// longer exists): one property per view id the app's Kotlin code uses, found with findViewById.
package kotlinx.android.synthetic.main.activity_market_report

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvotia.c.client.R

val Activity.et_reason_detial: EditText get() = findViewById<EditText>(R.id.et_reason_detial)!!
val Activity.rl_back: View get() = findViewById<View>(R.id.rl_back)!!
val Activity.rv_pic: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_pic)!!
val Activity.tv_reason: TextView get() = findViewById<TextView>(R.id.tv_reason)!!
val Activity.tv_reason_num: TextView get() = findViewById<TextView>(R.id.tv_reason_num)!!
val Activity.tv_submit: TextView get() = findViewById<TextView>(R.id.tv_submit)!!
