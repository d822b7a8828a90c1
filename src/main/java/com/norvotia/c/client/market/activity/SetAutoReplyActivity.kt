/*
 * Shows a seller's auto-reply question and answer entries, lets them turn auto reply on or off for
 * all products at once, and lets them edit a single entry in a bottom dialog. Every server call
 * goes through mvpPresenter.loadDataPostJson and passes the endpoint path as the request tag.
 * getDataSuccess and getDataFail dispatch on that tag, and every successful write is followed by
 * getAutoList, so the list and the toggle button are re-read from the server. The change flag and
 * the toggle button's look are kept in step and decide which batch endpoint the button calls. The
 * edit dialog and the item clicks share selectBean: a click stores the entry and fills the dialog,
 * and the confirm button writes the edits back into it before posting.
 */
package com.norvotia.c.client.market.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvotia.c.client.R
import com.norvotia.c.client.app.base.MvpActivity
import com.norvotia.c.client.market.adapter.AutoReplayAdapter
import com.norvotia.c.client.market.bean.AutoReplayBean
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter
import com.norvotia.c.client.mvp.view.NetWorkNewView
import com.norvotia.c.client.net.BaseServicesAPI
import com.norvotia.c.client.uilts.JsonParser
import com.norvotia.c.client.uilts.ToastUtil
import com.gyf.immersionbar.ImmersionBar

import org.json.JSONException

/**
 * Screen logic lives here; the presenter only performs requests and reports back through
 * getDataSuccess or getDataFail.
 */
class SetAutoReplyActivity : MvpActivity<NetWorkNewPresenter>(), NetWorkNewView {
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    // Whether auto reply is currently enabled for all products
    var change = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_auto_reply)
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        initListener()
        initAdapter()
        // The progress dialog is created once and reused. It cannot be cancelled by the user, so
        // only the response callbacks dismiss it.
        if (progressDialogSelf == null) {
            progressDialogSelf = ProgressDialog(this);
        }
        progressDialogSelf!!.setTitle("提示");
        progressDialogSelf!!.setMessage("正在提交中...");
        progressDialogSelf!!.setCanceledOnTouchOutside(false);
        progressDialogSelf!!.setCancelable(false);
        // initAdapter must run before the list response arrives, because dealAutoReplay uses
        // adapter!!.
        getAutoList()
        initDialog()
    }

    override fun createPresenter(): NetWorkNewPresenter {
        return NetWorkNewPresenter(this)
    }

    /**
     * Any exception while handling a response shows one generic failure toast, such as a parse
     * error or a null body hitting !!. Tags not listed in the when block are ignored.
     */
    override fun getDataSuccess(baseJsonEntity: String?, requstDataType: String?) {
        if (progressDialogSelf!!.isShowing) {
            progressDialogSelf!!.dismiss();
        }
        try {
            when (requstDataType) {
                "/tradeAutoReplayMessage/getTradeAutoReplayMessageList" -> {
                    dealAutoReplay(baseJsonEntity!!)
                }
                "/tradeAutoReplayMessage/batch/open" -> {
                    // The button is switched to its "close all" look right away, and change is
                    // set. The reload that follows lets dealAutoReplay set both again from the
                    // server's allEnabled value.
                    findViewById<TextView>(R.id.tv_info).setText("已开启，如您修改回复内容，则会更新所有商品的自动回复")
                    findViewById<TextView>(R.id.tv_open_or_close).setBackground(resources.getDrawable(R.drawable.white_gray_big_corner_selector))
                    findViewById<TextView>(R.id.tv_open_or_close).setText("关闭所有商品自动回复")
                    findViewById<TextView>(R.id.tv_open_or_close).setTextColor(resources.getColor(R.color.color_333333))
                    change = true
                    ToastUtil.getInstance().showToast(this, "开启成功，已开启所有自动回复")
                    getAutoList()
                }
                "/tradeAutoReplayMessage/batch/close" -> {
                    // Mirror of the open branch: restores the "open all" look and clears change
                    // before the reload.
                    findViewById<TextView>(R.id.tv_info).setText("针对您发布的商品，当您不在线时，将自动回复买家~")
                    findViewById<TextView>(R.id.tv_open_or_close).setBackground(resources.getDrawable(R.drawable.blue_big_corner_shape))
                    findViewById<TextView>(R.id.tv_open_or_close).setText("开启所有商品自动回复")
                    findViewById<TextView>(R.id.tv_open_or_close).setTextColor(resources.getColor(R.color.white))
                    change = false
                    ToastUtil.getInstance().showToast(this, "已关闭所有自动回复，如需开启，您可点击开启操作")
                    getAutoList()
                }
                "/tradeAutoReplayMessage/update" -> {
                    // An update shows no toast; the reload alone shows the result.
                    getAutoList()
                }
                "/tradeAutoReplayMessage/add" -> {
                    ToastUtil.getInstance().showToast(this, "修改成功")
                    getAutoList()
                }
            }
        } catch (e: Exception) {
            ToastUtil.getInstance().showToast(this, "数据处理失败，请稍后重试")
        }
    }

    /**
     * The tag is ignored here, so a failed open or close leaves change and the button as they
     * were.
     */
    override fun getDataFail(baseErrorDataModleBean: BaseErrorDataModleBean?, requstDataType: String?) {
        if (progressDialogSelf!!.isShowing) {
            progressDialogSelf!!.dismiss();
        }
        ToastUtil.getInstance().showToast(this, baseErrorDataModleBean!!.msg)
    }

    private fun initListener() {
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tv_open_or_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // change is set only from a server response: false sends batch/open, true sends
                // batch/close.
                if (!change) {
                    openAll()
                } else {
                    closeAll()
                }
            }
        })
    }

    /**
     * The adapter is given this list, and dealAutoReplay clears and refills it on every load.
     */
    var list = ArrayList<AutoReplayBean.ContentBean>()
    private fun initAdapter() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL;
        findViewById<RecyclerView>(R.id.rv_auto_reply).layoutManager = linearLayoutManager
        adapter = AutoReplayAdapter(R.layout.item_auto_reply, list, this)
        findViewById<RecyclerView>(R.id.rv_auto_reply).adapter = adapter
        // selectBean is set on any child click, before the branch on the clicked view's id.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            selectBean = adapter.data[position] as AutoReplayBean.ContentBean
            when (view.id) {
                R.id.tv_modify -> {
                    // The dialog opens only once initDialog has built it, and only if it is not
                    // already open. It is prefilled with the entry's question and answer.
                    if (dialog != null && !dialog!!.isShowing) {
                        tvWenTi!!.setText(selectBean!!.messageQuestion)
                        tvDaan!!.setText(selectBean!!.messageAnswer)
                        if (!TextUtils.isEmpty(selectBean!!.messageAnswer)) {
                            // This puts the cursor at the end of the answer; for example, a
                            // 6-character answer gives selection 6.
                            tvDaan!!.setSelection(selectBean!!.messageAnswer!!.length)
                        }
                        dialog!!.show()
                    }
                }
                R.id.tv_use_status -> {
                    // The entry's current id, question and answer are sent unchanged to the update
                    // endpoint, and the reload that follows shows the server's resulting state.
                    updateOne(selectBean!!.id, selectBean!!.messageQuestion, selectBean!!.messageAnswer)
                }
            }
        }
    }

    var selectBean: AutoReplayBean.ContentBean? = null

    var adapter: AutoReplayAdapter? = null

    /**
     * The request body is an empty map; the response is routed to dealAutoReplay by its tag.
     */
    private fun getAutoList() {
        val map = HashMap<String, String>()
        mvpPresenter.loadDataPostJson(
                mActivity,
                BaseServicesAPI.getBaseUrl() + "/tradeAutoReplayMessage/getTradeAutoReplayMessageList",
                map,
                "/tradeAutoReplayMessage/getTradeAutoReplayMessageList",
                true
        );
    }

    /**
     * The all-products state is read from the first entry's allEnabled, where "1" means on. For
     * example, if the first item has "1", change becomes true and the button shows "close all". An
     * empty content list makes firstOrNull null, so TextUtils.equals is false and change becomes
     * false. A null content leaves the list cleared and the button untouched.
     */
    @Throws(JSONException::class)
    private fun dealAutoReplay(result: String) {
        val resp = JsonParser.getInstance().parserJson(result, AutoReplayBean::class.java) as AutoReplayBean
        list.clear()
        if (resp.content != null) {
            list.addAll(resp.content)
            if (TextUtils.equals("1", list.firstOrNull()?.allEnabled)) {
                change = true
                findViewById<TextView>(R.id.tv_open_or_close).setBackground(resources.getDrawable(R.drawable.white_gray_big_corner_selector))
                findViewById<TextView>(R.id.tv_open_or_close).setText("关闭所有商品自动回复")
                findViewById<TextView>(R.id.tv_open_or_close).setTextColor(resources.getColor(R.color.color_333333))
            } else {
                change = false
                findViewById<TextView>(R.id.tv_open_or_close).setBackground(resources.getDrawable(R.drawable.blue_big_corner_shape))
                findViewById<TextView>(R.id.tv_open_or_close).setText("开启所有商品自动回复")
                findViewById<TextView>(R.id.tv_open_or_close).setTextColor(resources.getColor(R.color.white))
            }
        }
        // The adapter gets the same list instance, now holding the refreshed entries.
        adapter!!.setNewData(list)
    }

    /**
     * Sends an empty body; on success getDataSuccess flips the button to its "close all" state.
     */
    private fun openAll() {
        val map = HashMap<String, String>()
        mvpPresenter.loadDataPostJson(
                mActivity,
                BaseServicesAPI.getBaseUrl() + "/tradeAutoReplayMessage/batch/open",
                map,
                "/tradeAutoReplayMessage/batch/open",
                true
        );
    }

    private fun closeAll() {
        val map = HashMap<String, String>()
        mvpPresenter.loadDataPostJson(
                mActivity,
                BaseServicesAPI.getBaseUrl() + "/tradeAutoReplayMessage/batch/close",
                map,
                "/tradeAutoReplayMessage/batch/close",
                true
        );
    }

    /**
     * Posts the edited entry, id included, to the add endpoint. On success a toast is shown and
     * the list is reloaded.
     */
    private fun modifyOne(num: String, question: String, answer: String) {
        val map = HashMap<String, String>()
        map.put("id", num)
        map.put("messageQuestion", question)
        map.put("messageAnswer", answer)
        mvpPresenter.loadDataPostJson(
                mActivity,
                BaseServicesAPI.getBaseUrl() + "/tradeAutoReplayMessage/add",
                map,
                "/tradeAutoReplayMessage/add",
                true
        );
    }

    /**
     * Same body as modifyOne, but it goes to the update endpoint, which triggers only a reload.
     */
    private fun updateOne(num: String, question: String, answer: String) {
        val map = HashMap<String, String>()
        map.put("id", num)
        map.put("messageQuestion", question)
        map.put("messageAnswer", answer)
        mvpPresenter.loadDataPostJson(
                mActivity,
                BaseServicesAPI.getBaseUrl() + "/tradeAutoReplayMessage/update",
                map,
                "/tradeAutoReplayMessage/update",
                true
        );
    }

    /**
     * These are set once by initDialog and point into the dialog's inflated view. The item-click
     * handler fills them, and the confirm button reads them back.
     */
    var tvWenTi: TextView? = null
    var tvDaan: EditText? = null
    var dialog: Dialog? = null

    var progressDialogSelf: ProgressDialog? = null
    /**
     * Builds the single edit dialog that every edit click reuses; its listeners close over tvOk
     * and the fields above.
     */
    private fun initDialog() {
        val inflater = LayoutInflater.from(this@SetAutoReplyActivity)
        val myView = inflater.inflate(R.layout.dialog_modify_replay, null)
        tvWenTi = myView.findViewById<TextView>(R.id.tv_wenti)
        tvDaan = myView.findViewById<EditText>(R.id.tv_daan)
        val ivClose: ImageView = myView.findViewById(R.id.iv_close)
        val tvOk: TextView = myView.findViewById(R.id.tv_ok)
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss();
                }
            }
        });
        tvDaan!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The confirm button is enabled only while the answer is non-empty. Clearing the text
            // disables it and greys its label.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length <= 0) {
                    tvOk.isEnabled = false
                    tvOk.setTextColor(resources.getColor(R.color.color_666666))
                } else {
                    // Once the text reaches 20 characters, the limit toast fires on each further
                    // change; this code does not block input.
                    if (s.length >= 20) {
                        ToastUtil.getInstance().showToast(this@SetAutoReplyActivity, "自动回复内容最多20字")
                    }
                    tvOk.isEnabled = true
                    tvOk.setTextColor(resources.getColor(R.color.white))
                }
            }
        });
        tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss();
                }
                // The question and answer are checked only after the dialog is dismissed, so an
                // empty field shows a toast with the dialog already closed.
                if (TextUtils.isEmpty(tvWenTi!!.text.toString())) {
                    ToastUtil.getInstance().showToast(this@SetAutoReplyActivity, "请先填写问题")
                    return
                }
                if (TextUtils.isEmpty(tvDaan!!.text.toString())) {
                    ToastUtil.getInstance().showToast(this@SetAutoReplyActivity, "请填写问题回复")
                    return
                }
                // The edits are written into the selected entry before the request, and the reload
                // after success then replaces the list with server data.
                selectBean!!.messageAnswer = tvDaan!!.text.toString()
                selectBean!!.messageQuestion = tvWenTi!!.text.toString()
                modifyOne(
                        selectBean!!.id,
                        selectBean!!.messageQuestion,
                        selectBean!!.messageAnswer
                )
            }
        });
        // The dialog sits at the bottom with a slide animation and takes the full width.
        // ColorDrawable(0) gives a transparent window background, so only the layout's own
        // background shows.
        dialog = Dialog(this@SetAutoReplyActivity, R.style.base_dialog)
        dialog!!.setContentView(myView)
        val window: Window? = dialog!!.window
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.anim_menu_bottombar)
        window?.setBackgroundDrawable(ColorDrawable(0))
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }
}
