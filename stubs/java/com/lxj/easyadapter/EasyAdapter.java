// Stand-in for EasyAdapter (com.lxj:easyadapter), which no registry serves: a RecyclerView adapter
// that inflates one layout per item and binds it through bind(holder, item, position).
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class EasyAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private List<T> data;
    private final int layoutId;

    public EasyAdapter(@NonNull List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    public void setData(@NonNull List<T> data) {
        this.data = data;
    }

    protected abstract void bind(@NonNull ViewHolder holder, @NonNull T t, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bind(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
