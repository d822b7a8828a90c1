// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_selfcontract (the plugin no
// longer exists): one property per view id the app's Kotlin code uses, found with findViewById.
package kotlinx.android.synthetic.main.activity_selfcontract

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvotia.c.client.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.market_refresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.market_refresh)!!
val Activity.rl_back: View get() = findViewById<View>(R.id.rl_back)!!
val Activity.rv_contract_all: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_contract_all)!!
val Activity.rv_contract_already: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_contract_already)!!
val Activity.rv_contract_wait: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_contract_wait)!!
val Activity.tv_all: TextView get() = findViewById<TextView>(R.id.tv_all)!!
val Activity.tv_already: TextView get() = findViewById<TextView>(R.id.tv_already)!!
val Activity.tv_wait: TextView get() = findViewById<TextView>(R.id.tv_wait)!!
val Activity.tv_no_data: TextView get() = findViewById<TextView>(R.id.tv_no_data)!!
