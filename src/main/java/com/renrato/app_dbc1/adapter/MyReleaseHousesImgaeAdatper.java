/*
 * Shows the chosen album images followed by one add slot, which is present only while fewer than
 * imageMaxNum images are chosen. A row whose index is below the list size loads its image file and
 * shows a delete button; the row at an index equal to the size is the add slot, with the add icon
 * and no delete button.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.common.BaseRecycleAdapter;
import com.renrato.app_dbc1.common.BaseRecycleViewHolder;
import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.List;

public class MyReleaseHousesImgaeAdatper extends BaseRecycleAdapter<AlbumFile> {

    private int imageMaxNum;

    public MyReleaseHousesImgaeAdatper(Context context, List<AlbumFile> list, int imageMaxNum) {
        super(context, list);
        this.imageMaxNum = imageMaxNum;
    }

    @Override
    protected BaseRecycleViewHolder onCreateWanViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecycleViewHolder(getInflater().inflate(R.layout.item_my_release_house_image, parent, false), this);
    }

    /**
     * One extra row for the add slot while under the cap; with a cap of 9, 3 images give 4 rows
     * and 9 images give 9 rows.
     */
    @Override
    public int getItemCount() {
        int size = mDatas.size();
        if (size < imageMaxNum) {
            size = size + 1;
        }
        return size;
    }

    @Override
    protected void onBindWanViewHolder(BaseRecycleViewHolder holder, int position) {
        ImageView iv_selected_image = holder.getView(R.id.iv_selected_image);
        ImageView iv_delete_image = holder.getView(R.id.iv_delete_image);
        if (position != mDatas.size()) {  //默认不是添加按钮
            AlbumFile albumFile = mDatas.get(position);
            Glide.with(mContext).load(new File(albumFile.getPath())).into(iv_selected_image);
            iv_delete_image.setVisibility(View.VISIBLE);
            iv_delete_image.setOnClickListener(v -> {
                // Removes the file by object rather than by the position captured at bind time.
                mDatas.remove(albumFile);
                notifyItemRemoved(position);
                // A full list had no add row: it comes back at the end, so the row count stays.
                if (mDatas.size() == imageMaxNum - 1) {
                    notifyItemInserted(mDatas.size());
                }
                // 刷新删除后的数据，保证位置正常
                notifyItemRangeChanged(position, getItemCount() - 1 - position);
            });
        } else {
            iv_selected_image.setImageResource(R.drawable.icon_addpic_focused);
            iv_delete_image.setVisibility(View.GONE);
        }
    }
}
