/*
 * Shows the picked media as a grid, adding one trailing add cell while fewer than selectMax are
 * picked. getItemCount and getItemViewType together decide which row is that cell;
 * onBindViewHolder uses one item layout for both kinds, toggling the add and delete views and
 * rebinding the click listeners each time. Deleting works on the shared list and refreshes the
 * whole grid.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.harper_zhang.investrentapplication.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked images. Behind the images it shows an add cell until selectMax images are
 * picked. Each image has a delete mark, which takes it out of the list set with setList.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int selectMax) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself, so a deleted image leaves the caller's list too.
     */
    public void setList(List<LocalMedia> list) {
        // The adapter is not notified here.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three images give four rows, the last being the add cell; nine images
        // give nine rows and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the row just past the last image is the add cell; when the list is full no row has
        // that position, so every row is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_image_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // A recycled holder may still show an earlier picture, so the image is cleared.
            holder.img.setImageDrawable(null);
            holder.add.setVisibility(View.VISIBLE);
            holder.del.setVisibility(View.GONE);
            // Listeners are set again on every bind because holders are reused for other rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.del.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // The compressed file, then the cropped one, then the original.
        String path = media.getPath();
        // A flag without a path falls through to the next choice, so a compressed image with an
        // empty compress path still uses the cut or original file.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            path = media.getCompressPath();
        } else if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            path = media.getCutPath();
        }
        Glide.with(context).load(path).centerCrop().into(holder.img);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bind, as earlier
                // deletions shift the rows; NO_POSITION and the add cell's index are ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh rather than an item removal also brings back the add cell
                    // once the count falls below selectMax.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being
                    // removed, and that value is passed on as is.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView add;
        TextView del;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.grid_image_adapter_img);
            add = view.findViewById(R.id.grid_image_adapter_add);
            del = view.findViewById(R.id.grid_image_adapter_del);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
