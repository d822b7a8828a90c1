/*
 * Binds a list of image path strings to grid cells and appends one extra cell that acts as an add
 * button. Image cells load with Glide, open ImgPreviewActivity on tap and show a delete badge. The
 * add cell hides the badge and calls the IAddImg callback. Every change to the list, whether from
 * update, addData or delete, refreshes the whole grid with notifyDataSetChanged.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogImgUploadAdapter extends RecyclerView.Adapter<DialogImgUploadAdapter.HoderView> {
    /**
     * The backing list; the owner reads it directly through getDatas.
     */
    private List<String> mDatas;
    private Context mContent;
    private DialogImg.IAddImg mAddImg;

    public DialogImgUploadAdapter(Context mContent, List<String> list) {
        this.mContent = mContent;
        this.mDatas = list;

    }

    public List<String> getDatas() {
        return mDatas;
    }

    public void setmAddImg(DialogImg.IAddImg mAddImg) {
        this.mAddImg = mAddImg;
    }

    /**
     * Replaces the contents in place instead of swapping the reference, so a list already handed
     * out by getDatas sees the new entries.
     */
    public void update(List<String> list) {
        if (list != null){
            mDatas.clear();
            mDatas.addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * Creates the list on demand in case the constructor received null.
     */
    public void addData(String path) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.add(path);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_bidding_item_upload_img, parent, false);
        return new HoderView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {
        // A position equal to the path count is the add tile; with 3 paths, for example, the tile
        // sits at position 3.
        if (position == mDatas.size()) {
            holder.imgUpload.setImageResource(R.drawable.icon_upload_img);
            holder.imgUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddImg != null) {
                        mAddImg.addImg();
                    }
                }
            });
            // Hidden so the delete handler can't be reached from the add tile, which has no path
            // at its position.
            holder.imgUploadDel.setVisibility(View.GONE);
        } else {

            Glide.with(mContent).load(mDatas.get(position)).into(holder.imgUpload);
            holder.imgUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time; the full refresh after each change
                    // rebinds every cell, so it stays current.
                    mContent.startActivity(new Intent(mContent, ImgPreviewActivity.class).putExtra(ImgPreviewActivity.EXTRA_URL_IMG, mDatas.get(position)));
                }
            });
            holder.imgUploadDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell for the add tile, so an empty list still shows one cell.
        return mDatas.size() + 1;
    }
    public interface IDelLisener{

    }

    class HoderView extends RecyclerView.ViewHolder {
        ImageView imgUpload, imgUploadDel;

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            imgUpload = view.findViewById(R.id.dialog_bidding_list_upload_img);
            imgUploadDel = view.findViewById(R.id.dialog_bidding_list_upload_img_del);
            imgUploadDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores clicks that arrive while the holder has no adapter position.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mDatas.remove(getAdapterPosition());
                    // A full refresh, so every later cell rebinds with its shifted position and
                    // preview target.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
