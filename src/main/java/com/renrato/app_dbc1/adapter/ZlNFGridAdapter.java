/*
 * Serves one page of a rental list to a grid view, so several grids can each show a slice of the
 * same list. Page number curIndex and page size pageSize turn grid positions into list indexes in
 * getCount, getItem, getItemId and getView. getView reuses recycled cells through Holder and binds
 * photo, price, name and a summary line. Each cell opens ActivityZlMore for its entry when tapped.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseRentRetjEntity;
import com.renrato.app_dbc1.ui.ActivityZlMore;
import com.bumptech.glide.Glide;

import java.util.List;

public class ZlNFGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<HouseRentRetjEntity.ResultBean.DataBean> itemData;

    private int curIndex;
    private int pageSize;
    Context context;

    public ZlNFGridAdapter(List<HouseRentRetjEntity.ResultBean.DataBean> itemData, int curIndex, int pageSize, Context context) {
        this.itemData = itemData;
        this.pageSize = pageSize;
        this.curIndex = curIndex;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A full page is returned while items remain past this page, otherwise only the remainder.
        // With 10 items and pageSize 4, pages 0 and 1 give 4 and page 2 gives 10 - 8 = 2.
        return itemData.size() > (curIndex + 1) * pageSize ? pageSize : (itemData.size() - curIndex
                * pageSize);
    }

    @Override
    public Object getItem(int position) {
        // Grid positions are page-relative, so the page offset curIndex * pageSize is added to
        // reach the list index. Position 1 on page 2 with pageSize 4 is index 9.
        return itemData.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute list index, so it is unique across all pages.
        return position + curIndex * pageSize;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A fresh cell is inflated and its views are stored in a Holder tag. A recycled cell
        // reuses its tag and skips the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_gridview_yxzf, null);
            holder = new Holder();
            holder.xinfang1_img = convertView.findViewById(R.id.xinfang1_img);
            holder.xinfangjiaqian1 = convertView.findViewById(R.id.xinfangjiaqian_1);
            holder.xinfang1_name = convertView.findViewById(R.id.xinfang_name1);
            holder.xinfang1_type = convertView.findViewById(R.id.xinfang_type1);
            holder.jump_xinfang1 = convertView.findViewById(R.id.jump_xinfang1);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // This absolute index is captured as final so the click listener below can reach the same
        // entry later.
        final int pos = position + curIndex * pageSize;
        final HouseRentRetjEntity.ResultBean.DataBean dataBean = itemData.get(pos);
        if (dataBean.getImg() != null && !dataBean.getImg().isEmpty()) {
            Glide.with(context).load("https://www.house-platform.example/bdcpt/" + dataBean.getImg().get(0).getFilePath()).into(holder.xinfang1_img);
        } else {
            // The default image is also loaded through Glide, so it replaces any pending photo
            // load on a recycled cell.
            Glide.with(context).load(R.mipmap.default_img).into(holder.xinfang1_img);
        }
        // The price is shown as raw text, without the one-decimal formatting that other adapters
        // apply.
        holder.xinfangjiaqian1.setText(dataBean.getSj());
        holder.xinfang1_name.setText(dataBean.getXqName());

        String js = dataBean.getJs();
        String jt = dataBean.getJt();
        String jw = dataBean.getJw();
        String mj = dataBean.getMj() + "";
        String cx = dataBean.getCx();
        // Builds a summary such as "3室2厅1卫 | 89㎡ | 南" from rooms, halls, baths, area and
        // orientation.
        holder.xinfang1_type.setText(js + "室" + jt + "厅" + jw + "卫 | " + mj + "㎡ | " + cx);
        holder.jump_xinfang1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityZlMore.class);
                // The id is read from the list at tap time rather than at bind time.
                intent.putExtra("intentKey", itemData.get(pos).getId());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given Context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    private class Holder {
        ImageView xinfang1_img;
        TextView xinfangjiaqian1, xinfang1_name, xinfang1_type;
        LinearLayout jump_xinfang1;
    }
}
