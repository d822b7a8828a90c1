/*
 * Backs a grid of picked images in which each ImageAddBean is either a real image, loaded from its
 * url and shown with a delete button, or an add tile (isAdd) showing a fixed add icon with the
 * delete button hidden. Row views are recycled through a ViewHolder stored as the view's tag. A
 * tap on delete is only reported by position to OnDeleteClickListener. The adapter keeps the
 * caller's list as given, so the caller removes the item and refreshes.
 */
package com.norvotia.c.client.app.adapter.cat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.ImageAddBean;

import java.util.List;

public class ImageBitmapAdapter extends BaseAdapter{

    private Context mContext;
    private List<ImageAddBean> imageList;
    private LayoutInflater layoutInflater;
    OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public ImageBitmapAdapter(Context context, List<ImageAddBean> list) {
        this.mContext = context;
        this.imageList = list;
        layoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        return this.imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first use the views are inflated and their lookups cached in a ViewHolder through
        // setTag. A recycled view reads that holder back and skips findViewById.
        if (convertView == null) {

            convertView = layoutInflater.inflate(R.layout.item_grid_image, null);
            viewHolder = new ViewHolder();
            viewHolder.image_bitmap = (ImageView) convertView.findViewById(R.id.image_bitmap);
            viewHolder.image_delete = (ImageView) convertView.findViewById(R.id.image_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageAddBean item=this.imageList.get(position);
        if(item.isAdd){
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the add tile
            // lines up with the image tiles.
            viewHolder.image_delete.setVisibility(View.INVISIBLE);
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon_add_image)).into(viewHolder.image_bitmap);
        }else{
            viewHolder.image_delete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.url).into(viewHolder.image_bitmap);
        }



        ///删除
        viewHolder.image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // With no listener set, the tap is ignored. The position is the one from this
                // call, because getView attaches a fresh listener every time a view is reused.
                if (onDeleteClickListener!=null){
                    onDeleteClickListener.onDeleteClick(position);
                }

            }
        });
        return convertView;
    }


    class ViewHolder {
        ImageView image_bitmap;
        ImageView image_delete;
    }
    public interface OnDeleteClickListener{
        /**
         * 删除回调
         * @param position
         */
        void onDeleteClick(int position);
    }
}
