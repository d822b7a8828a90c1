/*
 * Lists picked local files in a grid and hands the chosen path to a TransData callback,
 * compressing oversized files first. Photos and videos show as square thumbnails a third of the
 * screen wide; other files show an icon and a name. A tap rejects items longer than five minutes
 * and sends files up to 50 MiB straight to transData with the tag over. Larger files go through
 * compressVideo, which writes into a RecordVideo folder on external storage and repeats while the
 * output stays over the limit but keeps shrinking. The progressDialog, task and sizeLater fields
 * link the tap, the compression callbacks and the cancel button.
 */
package com.norvotia.c.client.market.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.FileBean;
import com.norvotia.c.client.market.utils.FileSystemType;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.utils.videocompress.VideoCompress;
import com.norvotia.c.client.uilts.ToastUtil;
import com.hyphenate.easeui.utils.GlideRoundTransform;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SelectFileAdapter extends RecyclerView.Adapter<SelectFileAdapter.Holder> {
    private List<FileBean> list;
    private Context context;
    private int mScreenWidth;
    private TransData<String, String> transData;
    /**
     * Created once and reused for every compression pass. onStart shows it, onSuccess and onFail
     * dismiss it, and onProgress rewrites its message.
     */
    private ProgressDialog progressDialog;
    private Activity activity;
    /**
     * Holds the running compression so the dialog's cancel button can stop it; each repeated pass
     * replaces it.
     */
    private VideoCompress.VideoCompressTask task;
    /**
     * Size in bytes of the input to the latest compression pass. If a pass's output is not smaller
     * than this, the loop stops, so a video that no longer shrinks is not compressed again.
     */
    private long sizeLater; //记录上次视频文件大小


    public SelectFileAdapter(List<FileBean> list, Context context, Activity activity) {
        // Read once here; the tiles below use a third of it, so a 1080 px wide screen gives 360 px
        // square tiles.
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;

        this.list = list;
        this.context = context;
        this.activity = activity;

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("视频过大，需要压缩");
        progressDialog.setMessage("正在压缩中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // Cancelling dismisses the dialog and cancels the task. The message is reset so the next
        // compression does not open showing the last progress value.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                if (task != null) {
                    task.cancel(true);
                    progressDialog.setMessage("正在压缩中...");
                }

            }
        });
    }

    public void setTransData(TransData<String, String> transData) {
        this.transData = transData;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_select_file, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FileBean bean = list.get(position);
        if (FileSystemType.photo == bean.getType()) {
            //图片
            holder.llOther.setVisibility(View.GONE);
            holder.tvTime.setText("");
            holder.ivPic.setVisibility(View.VISIBLE);
            // If the params are null, a new square set is created; otherwise the existing params
            // are resized in place, keeping any other values they carry.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(mScreenWidth / 3, mScreenWidth / 3);
            } else {
                params.width = (mScreenWidth / 3);
                params.height = (mScreenWidth / 3);
            }
            holder.itemView.setLayoutParams(params);
            Glide.with(context).load(bean.getPath())
                    .error(R.drawable.place)
                    .into(holder.ivPic);

        } else if (FileSystemType.video == bean.getType()) {
            //视频
            holder.llOther.setVisibility(View.GONE);
            holder.ivPic.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(mScreenWidth / 3, mScreenWidth / 3);
            } else {
                params.width = (mScreenWidth / 3);
                params.height = (mScreenWidth / 3);
            }
            holder.itemView.setLayoutParams(params);

            loadCover(holder.ivPic, bean.getPath(), context);
            holder.tvTime.setText(getVideoDuration(bean.getTime()));
        } else {
            holder.llOther.setVisibility(View.VISIBLE);
            holder.ivPic.setVisibility(View.GONE);
            holder.tvTitle.setText(bean.getName());

            // Every branch below loads ic_music, with place as the error image, so the type and
            // extension checks choose between identical icons. Change a branch's drawable to give
            // that file kind its own icon.
            if (FileSystemType.music == bean.getType()) {
                Glide.with(context).load(R.drawable.ic_music)
                        .error(R.drawable.place)
                        .into(holder.ivIcon);
            } else if (FileSystemType.zip == bean.getType()) {
                Glide.with(context).load(R.drawable.ic_music)
                        .error(R.drawable.place)
                        .into(holder.ivIcon);
            } else {
                String path = bean.getPath();
                // Extensions are matched as plain, case-sensitive suffixes without a dot, so a
                // path ending in PDF falls to the final else.
                if (path.endsWith("pdf")) {
                    Glide.with(context).load(R.drawable.ic_music)
                            .error(R.drawable.place)
                            .into(holder.ivIcon);
                } else if (path.endsWith("html")) {
                    Glide.with(context).load(R.drawable.ic_music)
                            .error(R.drawable.place)
                            .into(holder.ivIcon);
                } else if (path.endsWith("xlsx")) {
                    Glide.with(context).load(R.drawable.ic_music)
                            .error(R.drawable.place)
                            .into(holder.ivIcon);
                } else if (path.endsWith("docx")) {
                    Glide.with(context).load(R.drawable.ic_music)
                            .error(R.drawable.place)
                            .into(holder.ivIcon);
                } else {
                    Glide.with(context).load(R.drawable.ic_music)
                            .error(R.drawable.place)
                            .into(holder.ivIcon);
                }
            }

        }

        // The listener captures this row's bean, so it has to be set on every bind; otherwise a
        // recycled holder would act on its previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 5 * 60 * 1000 = 300000 ms. This duration check runs for every item type, not
                // just videos, and comes before the size check.
                if (bean.getTime() > 5 * 60 * 1000) {
                    ToastUtil.getInstance().showToast(context, "选择的视频文件时长不得大于5分钟");
                } else if (bean.getSize() > 50 * 1024 * 1024) {
                    sizeLater = bean.getSize();
                    //压缩视频文件(视频大小大于50M时,进行压缩，并将压缩后文件路径返回)
                    String sdPath = getSDPath(context);
                    // External storage is not mounted and getSDPath has already shown a toast, so
                    // the tap just ends.
                    if (sdPath == null) {
                        return;
                    }
                    String newPath = sdPath + getVideoName();
                    compressVideo(bean.getPath(), newPath);
                } else {
                    if (transData != null) {
                        transData.transData(bean.getPath(), "over");
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_other)
        LinearLayout llOther;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //转换视频的时长
    private String getVideoDuration(long duration) {
        // The cast to int applies to duration before the division, and the parts are not
        // zero-padded. For example, 65000 ms gives 65 s, which is minute 1 and second 5, returned
        // as 1:5.
        int time = (int) duration / 1000;
        int minute = time / 60;
        int second = time % 60;
        return minute + ":" + second;
    }

    public void loadCover(ImageView imageView, String url, Context context) {
        // Centre-crops to the target, caches the transformed resource on disk, and rounds the
        // corners with GlideRoundTransform at radius 5.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                // 添加自定义圆角
                .transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    private void compressVideo(String path, String newPath) {
        // The returned task handle is kept in the field so the cancel button can stop it; the
        // listener callbacks drive the dialog and the retry loop.
        task = VideoCompress.compressVideoLow(path, newPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                // Keeps the screen on while the pass runs; onSuccess and onFail both clear the
                // flag.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onSuccess() {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                File file = new File(newPath);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//取消屏幕常亮
                // The output is still over 50 MiB. If it is no smaller than the input size in
                // sizeLater, the loop stops with a toast; otherwise the new size is recorded and
                // the output is compressed again into a new file. For example, 80 MiB down to 60
                // MiB repeats, then 60 MiB to 60 MiB stops.
                if (file.length() > 50 * 1024 * 1024) {
                    if (file.length() >= sizeLater) {
                        ToastUtil.getInstance().showToast(context, "当前视频过大，无法继续压缩");
                        return;
                    }
                    sizeLater = file.length();
                    String sdPath = getSDPath(context);
                    String lastPath = sdPath + getVideoName();
                    compressVideo(newPath, lastPath);
                } else {
                    if (transData != null) {
                        transData.transData(newPath, "over");
                    }
                }

            }

            @Override
            public void onFail() {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//取消屏幕常亮
                ToastUtil.getInstance().showToast(context, "压缩失败，请重新选择上传视频");
            }

            @Override
            public void onProgress(float percent) {
                // Formats to two decimals, padded with zeros, so a percent of 37.5 shows as
                // 37.50%.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                String percentText = decimalFormat.format(percent);//format 返回的是字符串
                Log.i("sun", "走进度");
                progressDialog.setMessage("当前压缩进度\t\t\t\t" + percentText + "%");
            }

        });

    }


    /**
     * 获取SD Path
     **/

    public String getSDPath(Context context) {
        // Returns the RecordVideo folder path with a trailing slash so a file name can be appended
        // directly. It returns null, after a toast, when external storage is not mounted. The
        // folder is created with mkdir if absent, and the path is returned even if that creation
        // fails.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);  //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        } else {
            Toast.makeText(context, "请查看您的SD卡是否存在！", Toast.LENGTH_SHORT).show();
            return null;
        }
        File file = new File(sdDir.toString() + "/" + "RecordVideo/");
        if (file.exists()) {

        } else {
            file.mkdir();
        }
        return sdDir.toString() + "/" + "RecordVideo/";
    }


    /**
     * Builds names as VID_, then eight date digits, an underscore, six time digits and .mp4. Two
     * names made within the same second are therefore equal.
     */
    private String getVideoName() {
        //使用系统当前日期加以调整作为视频的名称
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = "VID_" + dateFormat.format(new Date()) + ".mp4";
        return filename;
    }

}
