/*
 * Shows the user's contracts in three tabs: all, waiting to sign and signed. Each tab has its own
 * RecyclerView, adapter and page counter, and all three are fed by one paged POST endpoint.
 * getData tags each request with the endpoint path plus the status string, and getDataSuccess and
 * getDataFail use that tag to route each response to the matching adapter and counter. Refresh
 * resets the active tab's page to 1, load-more increments it, and a failure or an empty page rolls
 * it back. An item child click in any list asks getDetial for a signing URL, and a successful
 * reply opens that URL in CommonWebViewActivity.
 */
package com.norvotia.c.client.market.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvotia.c.client.R
import com.norvotia.c.client.app.base.MvpActivity
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity
import com.norvotia.c.client.market.adapter.ContractAdapter
import com.norvotia.c.client.market.bean.ContractBean
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter
import com.norvotia.c.client.mvp.view.NetWorkNewView
import com.norvotia.c.client.uilts.JsonParser
import com.norvotia.c.client.uilts.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_selfcontract.*

import org.json.JSONObject

class SelfcontractActivity : MvpActivity<NetWorkNewPresenter>(), NetWorkNewView, View.OnClickListener {
    /**
     * Chooses which tab refresh and load-more act on, and gates every tv_no_data update, so a
     * response for a hidden tab fills its adapter but leaves the shared empty view alone.
     */
    var type = 0  // 0全部合同  1待签约  2已签约
    var allAdapter: ContractAdapter? = null
    var waitAdapter: ContractAdapter? = null
    var alreadyAdapter: ContractAdapter? = null
    /**
     * Each counter holds the page number last requested for its tab and starts at 1.
     */
    var allPage = 1
    var waitPage = 1
    var alreadyPage = 1
    override fun createPresenter(): NetWorkNewPresenter {
        return NetWorkNewPresenter(this)
    }

    /**
     * Stops both the refresh and load-more indicators whichever request failed, then rolls back
     * the counter for the tab named by the tag.
     */
    override fun getDataFail(baseErrorDataModleBean: BaseErrorDataModleBean?, requstDataType: String?) {
        market_refresh.finishLoadmore()
        market_refresh.finishRefresh()
        when (requstDataType) {
            "/trade/order/contract/page" -> {
                // Undoes the load-more increment; for example, allPage 3 becomes 2, so the next
                // load-more asks for page 3 again.
                allPage--
                if (allAdapter!!.data.size <= 0 && type == 0) {
                    tv_no_data.visibility = View.VISIBLE
                } else if (type == 0) {
                    tv_no_data.visibility = View.GONE
                }
                ToastUtil.getInstance().showToast(this, baseErrorDataModleBean!!.msg)
            }
            "/trade/order/contract/page1" -> {
                waitPage--
                if (waitAdapter!!.data.size <= 0 && type == 1) {
                    tv_no_data.visibility = View.VISIBLE
                } else if (type == 1) {
                    tv_no_data.visibility = View.GONE
                }
                ToastUtil.getInstance().showToast(this, baseErrorDataModleBean!!.msg)
            }
            "/trade/order/contract/page2" -> {
                alreadyPage--
                if (alreadyAdapter!!.data.size <= 0 && type == 2) {
                    tv_no_data.visibility = View.VISIBLE
                } else if (type == 2) {
                    tv_no_data.visibility = View.GONE
                }
                ToastUtil.getInstance().showToast(this, baseErrorDataModleBean!!.msg)
            }
            "/trade/order/contract/signUrl" -> {
                // A failed signing-URL request only shows the server message; no page state is
                // involved.
                toastShow(baseErrorDataModleBean!!.msg)
            }
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * The tag suffix ("", "1" or "2") picks the tab, because all three lists share one URL.
     */
    override fun getDataSuccess(baseJsonEntity: String?, requstDataType: String?) {
        market_refresh.finishLoadmore()
        market_refresh.finishRefresh()

        // Exceptions from parsing or from the list updates are caught with no further action, and
        // by then the indicators have already been stopped.
        try {
            when (requstDataType) {
                "/trade/order/contract/page" -> {
                    val entity =
                        (JsonParser.getInstance().parserJson(baseJsonEntity, ContractBean::class.java)) as ContractBean
                    // Page 1 replaces the list, which is how a refresh clears stale rows, while
                    // later pages append.
                    if (allPage == 1) {
                        allAdapter!!.setNewData(entity.content.data)
                    } else {
                        allAdapter!!.addData(entity.content.data)
                    }
                    if (allAdapter!!.data.size <= 0 && type == 0) {
                        tv_no_data.visibility = View.VISIBLE
                    } else if (type == 0) {
                        tv_no_data.visibility = View.GONE
                    }
                    // An empty page means nothing more was found, so the counter steps back; for
                    // example, allPage 4 returning no rows becomes 3, and the next load-more asks
                    // for 4 again instead of 5.
                    if (entity.content.data.size <= 0) {
                        allPage--
                    }

                }
                "/trade/order/contract/page1" -> {
                    val entity =
                        (JsonParser.getInstance().parserJson(baseJsonEntity, ContractBean::class.java)) as ContractBean
                    if (waitPage == 1) {
                        waitAdapter!!.setNewData(entity.content.data)
                    } else {
                        waitAdapter!!.addData(entity.content.data)
                    }
                    if (waitAdapter!!.data.size <= 0 && type == 1) {
                        tv_no_data.visibility = View.VISIBLE
                    } else if (type == 1) {
                        tv_no_data.visibility = View.GONE
                    }
                    if (entity.content.data.size <= 0) {
                        waitPage--
                    }

                }
                "/trade/order/contract/page2" -> {
                    val entity =
                        (JsonParser.getInstance().parserJson(baseJsonEntity, ContractBean::class.java)) as ContractBean
                    if (alreadyPage == 1) {
                        alreadyAdapter!!.setNewData(entity.content.data)
                    } else {
                        alreadyAdapter!!.addData(entity.content.data)
                    }
                    if (alreadyAdapter!!.data.size <= 0 && type == 2) {
                        tv_no_data.visibility = View.VISIBLE
                    } else if (type == 2) {
                        tv_no_data.visibility = View.GONE
                    }
                    if (entity.content.data.size <= 0) {
                        alreadyPage--
                    }
                }
                "/trade/order/contract/signUrl" -> {
                    // The "content" value is read and cast to String before "code" is checked, so
                    // if it is absent or not a string the exception goes to the catch below and no
                    // toast is shown.
                    val jsonObject = JSONObject(baseJsonEntity)
                    val htmlUrl = jsonObject.get("content") as String
                    // Only code "0" opens the web view; any other code shows the server's "msg".
                    if (jsonObject.getString("code") == "0") {
                        val intent = Intent(this, CommonWebViewActivity::class.java)
                        intent.putExtra("htmlUrl", htmlUrl)
                        intent.putExtra("title", "合同详情")
                        startActivity(intent)
                    } else {
                        toastShow(jsonObject.getString("msg"))
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * initRecycle must run before the first getData, because every callback dereferences the
     * adapters with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selfcontract)

        ImmersionBar.with(this)
            .init()

        initRecycle()
        // All three tabs load page 1 at once, so switching tabs shows cached rows right away; the
        // status strings "", "1" and "2" become the tags ".../page", ".../page1" and ".../page2".
        getData("", 1)
        getData("1", 1)
        getData("2", 1)

        tv_all.setOnClickListener(this)
        tv_already.setOnClickListener(this)
        tv_wait.setOnClickListener(this)
        rl_back.setOnClickListener(this)

        // Refresh always restarts the active tab from page 1; the else branch covers every type
        // other than 0 and 1.
        market_refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (type == 0) {
                    allPage = 1
                    getData("", allPage)
                } else if (type == 1) {
                    waitPage = 1
                    getData("1", waitPage)
                } else {
                    alreadyPage = 1
                    getData("2", alreadyPage)
                }
            }

        })
        // The counter is incremented before the request, and getDataSuccess or getDataFail steps
        // it back when the page is empty or the call fails.
        market_refresh.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout) {
                if (type == 0) {
                    allPage++
                    getData("", allPage)
                } else if (type == 1) {
                    waitPage++
                    getData("1", waitPage)
                } else {
                    alreadyPage++
                    getData("2", alreadyPage)
                }
            }

        })
    }

    /**
     * A tab tap acts only when the tab changes. It first sets the empty view from the cached rows,
     * then switches list visibility, then recolors the labels and finally triggers a refresh of
     * the new tab.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_all -> {
                if (type != 0) {
                    if (allAdapter!!.data.size <= 0) {
                        tv_no_data.visibility = View.VISIBLE
                    } else{
                        tv_no_data.visibility = View.GONE
                    }
                    type = 0
                    rv_contract_all.visibility = View.VISIBLE
                    rv_contract_already.visibility = View.GONE
                    rv_contract_wait.visibility = View.GONE
                    // initData reads the field type, so it has to run after type is assigned
                    // above.
                    initData()
                    // autoRefresh fires onRefresh, which reloads page 1 of the tab just selected.
                    market_refresh.autoRefresh()
                }
            }
            R.id.tv_wait -> {
                if (type != 1) {
                    if (waitAdapter!!.data.size <= 0) {
                        tv_no_data.visibility = View.VISIBLE
                    } else{
                        tv_no_data.visibility = View.GONE
                    }
                    type = 1
                    rv_contract_all.visibility = View.GONE
                    rv_contract_already.visibility = View.GONE
                    rv_contract_wait.visibility = View.VISIBLE
                    initData()
                    market_refresh.autoRefresh()
                }
            }
            R.id.tv_already -> {
                if (type != 2) {
                    if (alreadyAdapter!!.data.size <= 0) {
                        tv_no_data.visibility = View.VISIBLE
                    } else{
                        tv_no_data.visibility = View.GONE
                    }
                    type = 2
                    rv_contract_all.visibility = View.GONE
                    rv_contract_already.visibility = View.VISIBLE
                    rv_contract_wait.visibility = View.GONE
                    initData()
                    market_refresh.autoRefresh()
                }
            }
            R.id.rl_back -> {
                finish()
            }


        }
    }

    /**
     * Builds the three lists the same way: a vertical layout, an empty ArrayList and a
     * ContractAdapter using the same item layout.
     */
    private fun initRecycle() {
        //全部
        val llm = LinearLayoutManager(this)
        llm.orientation = RecyclerView.VERTICAL
        rv_contract_all.layoutManager = llm
        allAdapter = ContractAdapter(R.layout.item_self_sgin, ArrayList<ContractBean.ContentBean.DataBean>())
        rv_contract_all.adapter = allAdapter
        // The child-click position indexes this adapter's own data, and that row's contractNo is
        // sent to getDetial.
        allAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val bean = allAdapter!!.data.get(position)
            getDetial(bean.contractNo)

        }

        //待签约
        val llm2 = LinearLayoutManager(this)
        llm2.orientation = RecyclerView.VERTICAL
        rv_contract_wait.layoutManager = llm2
        waitAdapter = ContractAdapter(R.layout.item_self_sgin, ArrayList<ContractBean.ContentBean.DataBean>())
        rv_contract_wait.adapter = waitAdapter
        waitAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val bean = waitAdapter!!.data.get(position)
            getDetial(bean.contractNo)

        }

        //已签约
        val llm3 = LinearLayoutManager(this)
        llm3.orientation = RecyclerView.VERTICAL
        rv_contract_already.layoutManager = llm3
        alreadyAdapter = ContractAdapter(R.layout.item_self_sgin, ArrayList<ContractBean.ContentBean.DataBean>())
        rv_contract_already.adapter = alreadyAdapter
        alreadyAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val bean = alreadyAdapter!!.data.get(position)
            getDetial(bean.contractNo)

        }
    }

    /**
     * Resets all three labels to the default color and then highlights the one matching type, so
     * exactly one label is highlighted; the else branch covers any type other than 0 and 1.
     */
    private fun initData() {
        //点击样式
        tv_all.setTextColor(resources.getColor(R.color.color_333333))
        tv_wait.setTextColor(resources.getColor(R.color.color_333333))
        tv_already.setTextColor(resources.getColor(R.color.color_333333))

        if (type == 0) {
            tv_all.setTextColor(resources.getColor(R.color.color_3D7EFF))
        } else if (type == 1) {
            tv_wait.setTextColor(resources.getColor(R.color.color_3D7EFF))
        } else {
            tv_already.setTextColor(resources.getColor(R.color.color_3D7EFF))
        }

    }

    /**
     * The parameter type shadows the field and carries the userSignStatus string, not the tab
     * index. Every call posts to the same URL with 20 rows per page, and only the tag passed as
     * the fourth argument tells the responses apart.
     */
    private fun getData(type: String, page: Int) {
        val params = HashMap<String, Any>()
        params["pageNum"] = page
        params["userSignStatus"] = type
        params["pageSize"] = 20
        mvpPresenter.loadDataPostJson(
            mActivity,
            MarketBaseServicesAPI.getBaseUrl() + "/trade/order/contract/page",
            params,
            "/trade/order/contract/page$type", true
        )
    }

    /**
     * Sends the contract number as bizNo under a fixed tag, so getDataSuccess reads the reply as a
     * signing URL.
     */
    private fun getDetial(orderNo: String) {
        val params = HashMap<String, Any>()
        params["bizNo"] = orderNo
        mvpPresenter.loadDataPostJson(
            mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/contract/signUrl",
            params, "/trade/order/contract/signUrl", true
        )
    }
}
