/*
 * Lets the user report another user's product: pick a reason, write a description, attach up to
 * six pictures, then post the complaint. Picked pictures are uploaded right away under the
 * "lifePic" tag, and the returned file URLs are stored in img_beanList, whose last entry is
 * normally a blank placeholder cell that opens the picker. On submit, the stored URLs are joined
 * into one string and sent with the reason, the description and the two ids read from the
 * launching intent. Both network results come back through getDataSuccess or getDataFail, which
 * route on the tag string passed with each request.
 */
package com.norvotia.c.client.market.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.donkingliang.imageselector.utils.ImageSelector
import com.norvotia.c.client.R
import com.norvotia.c.client.app.base.MvpActivity
import com.norvotia.c.client.market.adapter.ImgsAdapter
import com.norvotia.c.client.market.bean.ActionBaseBean
import com.norvotia.c.client.market.bean.ImgBean
import com.norvotia.c.client.market.dialog.MarketOrderCancelDialog
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI
import com.norvotia.c.client.market.view.RecyclerViewSpacesItemDecoration
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean
import com.norvotia.c.client.mvp.bean.UploadPictureBean
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter
import com.norvotia.c.client.mvp.view.NetWorkNewView
import com.norvotia.c.client.uilts.JsonParser
import com.norvotia.c.client.uilts.TakePhotoUtilsToo
import com.norvotia.c.client.uilts.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.evlabex.eu.dialoglibray.bean.OrderCancleBean
import com.altetec.smoothtabllebarlibray.popupwindow.heardicon.MySelfUtil

import kotlinx.android.synthetic.main.activity_market_report.*

import java.io.File
import java.io.Serializable

import org.json.JSONException

class MarketReportActivity : MvpActivity<NetWorkNewPresenter>(), NetWorkNewView, View.OnClickListener {


    /**
     * Target user and product ids, copied from the intent extras in onCreate and sent as
     * touserCode and trademarkNo.
     */
    var userCode_detail = ""
    var detailNo = ""

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_reason -> {
                jubao()
            }
            // Submitting needs a reason and then a description, checked in that order, and only
            // the first missing one is reported.
            R.id.tv_submit -> {
                var reason: String = tv_reason.text.toString()

                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.getInstance().showToast(this, "请选择举报理由后再进行提交")

                } else {

                    var des: String = et_reason_detial.text.toString()

                    if (TextUtils.isEmpty(des)) {
                        ToastUtil.getInstance().showToast(this, "请填写举报描述后再进行提交")
                    } else {

                        // Only beans with a path are joined, so the blank placeholder is skipped.
                        // For example, URLs a and b become "a;b", and with no pictures the string
                        // stays empty.
                        var baseImgUrl = ""
                        for (i in img_beanList.indices) {
                            val imgBean = img_beanList[i]
                            if (!TextUtils.isEmpty(imgBean.imgPath)) {
                                if (TextUtils.isEmpty(baseImgUrl)) {
                                    baseImgUrl = imgBean.imgPath
                                } else {
                                    baseImgUrl = baseImgUrl + ";" + imgBean.imgPath
                                }
                            }
                        }
                        commitJubao(tv_reason.text.toString(), et_reason_detial.text.toString(), baseImgUrl)
                    }
                }
            }
            R.id.rl_back -> finish()

        }
    }

    /**
     * The tag selects the handler: "lifePic" for an upload finished by upFiles, or the complaint
     * endpoint path for commitJubao. Any other tag is ignored, and only JSONException is caught
     * here.
     */
    override fun getDataSuccess(baseJsonEntity: String, requstDataType: String) {
        try {

            when (requstDataType) {
                "lifePic" -> {
                    // The dialog shown by upFiles is dismissed before parsing, so it closes even
                    // when the server returns no files.
                    if (null != progressDialo) {
                        if (progressDialo!!.isShowing) {
                            progressDialo!!.dismiss()
                        }
                    }
                    val uploadPictureBean = JsonParser.getInstance().parserJson(baseJsonEntity, UploadPictureBean::class.java) as UploadPictureBean

                    if (uploadPictureBean.content != null && uploadPictureBean.content.size > 0) {
                        for (i in uploadPictureBean.content.indices) {
                            val bean = ImgBean()
                            bean.imgPath = uploadPictureBean.content[i].fileUrl


                            // Each URL is put just before the last entry, which keeps the
                            // placeholder at the end. For example, with five pictures plus the
                            // placeholder (size 6), the insert makes size 7 and removeAt(6) drops
                            // the trailing placeholder, leaving six pictures and no add cell.
                            if (img_beanList.size <= 7) {
                                img_beanList.add(img_beanList.size - 1, bean)

                                if (img_beanList.size == 7) {
                                    img_beanList.removeAt(6)
                                }
                            }


                        }

                        // The adapter is given the same list again and told to redraw everything.
                        imgs_grid_adapter!!.setNewData(img_beanList)
                        imgs_grid_adapter!!.notifyDataSetChanged()

                    } else {
                        ToastUtil.getInstance().showToast(this, "上传失败,请重新上传")
                    }
                }
            "/tradComplain/insertTradComplain" ->{
                dealWithJubao(baseJsonEntity)
            }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Upload failures close the progress dialog and show a fixed message. Complaint failures show
     * the server's msg, so baseErrorDataModleBean must be non-null for that tag.
     */
    override fun getDataFail(baseErrorDataModleBean: BaseErrorDataModleBean?, requstDataType: String?) {

        if (requstDataType != null) {
            when (requstDataType) {
                "lifePic" -> {
                    if (null != progressDialo && progressDialo!!.isShowing) {
                        progressDialo!!.dismiss()
                    }
                    ToastUtil.getInstance().showToast(this, "图片上传失败,请重新上传")
                }
                "/tradComplain/insertTradComplain"-> ToastUtil.getInstance().showToast(this, baseErrorDataModleBean!!.msg)
            }
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun createPresenter(): NetWorkNewPresenter {
        return NetWorkNewPresenter(this)
    }

    // 请选择举报理由的dialog
     private fun jubao() {
        val instance = MarketOrderCancelDialog()
        val args = Bundle()
        args.putInt("dataArray", R.array.market_goods_jubao_reason_1)
        args.putString("title", "选择举报原因")
        args.putString("positiveAction", "确定")
        args.putString("negativeAction", "取消")
        instance.arguments = args
        instance.show(fragmentManager, "cancel_reasons")
        instance.setReasonsSelectedCallBack(object : MarketOrderCancelDialog.ReasonsSelectedCallBack {
            override fun onReasonsSelected(bean: OrderCancleBean) {
                val reason: String = bean.reason
                tv_reason.text = reason
            }
        })
}



     /**
      * Sends the complaint as a JSON POST. orderNo is always empty, source and type are fixed at
      * 1, and the endpoint path doubles as the tag that getDataSuccess and getDataFail match.
      */
     private fun commitJubao(cancelReason: String, describe: String , path : String) {
        val params: MutableMap<String, Any> = HashMap()

        params["complainReason"] = cancelReason //理由

        params["complainDescription"] = describe //详情

        params["complainPictures"] = path  //图片

        params["orderNo"] = "" //订单号

        params["source"] = 1

        params["touserCode"] = userCode_detail //被举报人id

        params["trademarkNo"] = detailNo //产品编号

         params["type"] = 1

        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradComplain/insertTradComplain", params,
            "/tradComplain/insertTradComplain", true)
    }

    //处理举报
    private fun dealWithJubao(baseJsonEntity: String) {
        // The server code "0" counts as success, and the screen then closes after a toast. Any
        // other code is only logged, so the user stays on the form with no message.
        val activityBaseBean: ActionBaseBean = JsonParser.getInstance().parserJson(baseJsonEntity, ActionBaseBean::class.java) as ActionBaseBean

        if(TextUtils.equals(activityBaseBean.code,"0")){
            Log.i("deli","举报结果：" + activityBaseBean.msg)
            toastShow("举报成功，我们会尽快处理，处理结果将第一时间同步给您，请注意查收")
            finish()
        }else{
            Log.i("deli","举报结果：" + activityBaseBean.msg)

        }
    }

    ////////////////////////////////////////////////// 图片选择  //////////////////////////////////////////////////

    private var takePhotoUtilsToo: TakePhotoUtilsToo? = null
    /**
     * Grid adapter built over img_beanList in initAdapter; several handlers change the list and
     * then ask this adapter to refresh.
     */
    var imgs_grid_adapter: ImgsAdapter? = null

    /**
     * Picture cells in display order. A bean with an empty imgPath is the add-picture placeholder
     * and is kept as the last entry while fewer than six pictures are held.
     */
    var img_beanList: ArrayList<ImgBean> = ArrayList<ImgBean>()
    /**
     * One shared placeholder instance, re-appended after deletions and after the delete screen
     * returns.
     */
    var defaultImgBean: ImgBean? = null
    var clcikPosition = 0 //点击的index
    /**
     * Request codes that onActivityResult uses to tell picker results from delete-screen results.
     */
    val SELECTIMG = 1009
    val DELETEIMG = 1010
    /**
     * Created once in onCreate, shown by upFiles and dismissed by the "lifePic" branches of both
     * result callbacks.
     */
    var progressDialo: ProgressDialog? = null //图片上传progressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_report)
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        userCode_detail = intent.getStringExtra("userCode_detail")
        detailNo = intent.getStringExtra("detailNo")

        progressDialo = ProgressDialog(this)
        progressDialo!!.setTitle("提示")
        progressDialo!!.setMessage("正在提交中...")
        progressDialo!!.setCanceledOnTouchOutside(false)
        progressDialo!!.setCancelable(false)

        rl_back.setOnClickListener(this)
        tv_reason.setOnClickListener(this)
        tv_submit.setOnClickListener(this)

        et_reason_detial.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Updates the "n/500" counter on each change. Past 500 characters it only shows a
            // toast, so longer text can still be submitted.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.i("sun", start.toString() + "====" + count)
                if (TextUtils.isEmpty(s)) {
                    tv_reason_num.text = "0/500"
                } else {
                    tv_reason_num.text = s!!.length.toString() + "/500"
                }

                if (s!!.length > 500) {
                    ToastUtil.getInstance().showToast(this@MarketReportActivity, "举报内容保证在500字以内")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        initAdapter()

    }

    /**
     * The list starts as the single placeholder. The grid has three columns, and spacing values
     * are passed to the item decoration through a map.
     */
    fun initAdapter() {
        defaultImgBean = ImgBean()
        img_beanList.add(defaultImgBean!!)
        val map: HashMap<String, Int> = HashMap<String, Int>()
        map.put("bottom_decoration", 30) //间距

        map.put("left_decoration", 8) //间距

        rv_pic.addItemDecoration(RecyclerViewSpacesItemDecoration(map))

        val gridLayoutManager = GridLayoutManager(this, 3)


        rv_pic.setLayoutManager(gridLayoutManager)

        imgs_grid_adapter = ImgsAdapter(R.layout.market_release_img_item, img_beanList)

        rv_pic.adapter = imgs_grid_adapter

        // A child click (the delete control) removes the cell. If the new last entry has a path,
        // the list was full with no placeholder, so the shared placeholder is added back to
        // restore the add cell.
        imgs_grid_adapter!!.setOnItemChildClickListener { adapter, view, position ->
            //删除
            imgs_grid_adapter!!.remove(position)
            val nowLastImg = img_beanList[img_beanList.size - 1]

            if (!TextUtils.isEmpty(nowLastImg.imgPath)) {
                imgs_grid_adapter!!.addData(defaultImgBean!!)
            }
        }

        imgs_grid_adapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = imgs_grid_adapter!!.getItem(position)

            // Tapping the placeholder opens the multi-picker limited to 7 - size images, which
            // caps the total at six. For example, three pictures plus the placeholder (size 4)
            // allow 3 more.
            if (TextUtils.isEmpty(bean!!.imgPath)) {
                val i = 6 - img_beanList.size + 1
                val builder = ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(false)  //设置是否单选
                    .setMaxSelectCount(i) // 图片的最大选择数量
                    .setSelected(ArrayList<String>())  // 把已选的图片传入默认选中。
                    .canPreview(true) // 是否可以预览图片
                builder.start(this@MarketReportActivity, SELECTIMG)
            } else {
                //跳转到已选择图片界面进行删除图片
                val intent = Intent(this@MarketReportActivity, MarketDeleteImgActivity::class.java)
                intent.putExtra("imgUrls", img_beanList as Serializable)
                intent.putExtra("postion", position)
                this@MarketReportActivity.startActivityForResult(intent, DELETEIMG)
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Selected local paths are uploaded at once, and the grid changes only when the "lifePic"
        // response arrives.
        if (requestCode == SELECTIMG && resultCode == RESULT_OK) { //相册选取
            val path = data!!.getStringArrayListExtra("select_result")

            Log.i("sun", "返回的数据===" + path.size)

            upFiles("", "lifePic", "IMAGE", path)
        } else if (requestCode == DELETEIMG && resultCode == 10012) {
            data!!.getSerializableExtra("data")
            val select_data = data.getSerializableExtra("data") as Collection<ImgBean>

            if (select_data != null) {
                img_beanList.clear()
                img_beanList.addAll(select_data)
                img_beanList.add(defaultImgBean!!)
                imgs_grid_adapter!!.setNewData(img_beanList)
            }
        } else {

            // Every other result, including a cancelled picker, is passed to TakePhotoUtilsToo.
            // Its path is then handed to addPhotoToImageList and reset to null, so a later result
            // does not reuse it.
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = TakePhotoUtilsToo(this)
            }

            takePhotoUtilsToo!!.onActivityResult(requestCode, resultCode, data)
            val imgPath = takePhotoUtilsToo!!.path

            Log.i("deli", "图片路径：" + imgPath)

            addPhotoToImageList(imgPath)
            takePhotoUtilsToo!!.path = null
        }
    }

    /**
     * Shows the photo popup for the cell at clcikPosition, with a delete option only when that
     * cell already holds a picture.
     */
    private fun showEditHeadImgPopu(topShow: String) {
        if (TextUtils.isEmpty(img_beanList[clcikPosition].imgPath)) {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.window.decorView, selFromAlbumListener, takePhotoListener
            )
        } else {
            MySelfUtil.showEditHeadImgPopu(mActivity, mActivity.window.decorView, selFromAlbumListener, takePhotoListener, deletePhotoListener)
        }
    }

    //拍照返回图片路径
    fun addPhotoToImageList(imgPath: String?) {}

    /**
     * Dismisses the popup and then starts an album pick. The helper is created lazily here, in
     * takePhotoListener and in onActivityResult, so whichever runs first creates it.
     */
    var selFromAlbumListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            MySelfUtil.dismissPopupWindows()
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = TakePhotoUtilsToo(mActivity)
            }
            takePhotoUtilsToo!!.getImageFromAlbum()
        }
    }

    var takePhotoListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            MySelfUtil.dismissPopupWindows()
            if (takePhotoUtilsToo == null) {
                takePhotoUtilsToo = TakePhotoUtilsToo(mActivity)
            }
            takePhotoUtilsToo!!.showTakePicture()
        }
    }

    //删除
    var deletePhotoListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            MySelfUtil.dismissPopupWindows()
            img_beanList.removeAt(clcikPosition)
            val nowLastImg = img_beanList[img_beanList.size - 1]

            if (!TextUtils.isEmpty(nowLastImg.imgPath)) {
                img_beanList.add(ImgBean())
            }

            imgs_grid_adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * 上传图片
     */
    private fun upFiles(path: String, type: String, fileType: String, ltAll: List<String>?) {

        if (TextUtils.isEmpty(path) && ltAll == null) {
            return
        }

        if (null != progressDialo) {
            if (!progressDialo!!.isShowing) {
                progressDialo!!.show()
            }

        }


        val fileMap: MutableMap<String, Any> = HashMap()
        fileMap["modelId"] = "123321"
        fileMap["cut"] = "NOCUT"
        fileMap["width"] = "0"
        fileMap["higth"] = "0"
        fileMap["watermark"] = "NO"
        fileMap["fileType"] = fileType
        fileMap["fileFrom"] = "ANDROID"
        fileMap["userId"] = "0"
        val fileParameters: MutableList<File> = ArrayList()
        // With an empty path, one File is built for each entry of ltAll. For example, three picked
        // paths give three files in a single request.
        var size = 1

        if (TextUtils.isEmpty(path)) {
            size = ltAll!!.size
        }

        for (i in 0 until size) {
            fileParameters.add(File(ltAll!![i]))
        }
        mvpPresenter.loadDataPostFile(
            mActivity,
            "https://files.example/filemanage/uploadForm", fileMap, type, fileParameters
        )
    }

}
