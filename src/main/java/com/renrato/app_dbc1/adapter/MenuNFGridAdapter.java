/*
 * Shows one page of recommended houses in a grid. The full list is split into pages of pageSize
 * items, and curIndex picks the page this adapter covers. Every grid position is offset by
 * curIndex * pageSize before it indexes the shared list. getView reuses recycled item views
 * through a tagged holder, shows the first listing picture or a default image, writes the unit
 * price, estate name and a room/area/orientation line, and opens the detail screen on tap.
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
import com.renrato.app_dbc1.bean.RecommendEntity;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.bumptech.glide.Glide;

import java.util.List;

public class MenuNFGridAdapter extends BaseAdapter {
    private List<RecommendEntity.ResultBean.RecommendBean> itemData;
    Context context;
    /**
     * curIndex is the zero-based page number and pageSize the number of items per full page.
     */
    private int pageSize, curIndex;
    private LayoutInflater inflater;

    public MenuNFGridAdapter(List<RecommendEntity.ResultBean.RecommendBean> list, int curIndex, int pageSize, Context context) {
        this.itemData = list;
        this.pageSize = pageSize;
        this.curIndex = curIndex;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        // Returns a full page while items remain beyond this page, otherwise the remainder.
        // Example with 10 items and pageSize 8: page 0 has 10 > 8, so 8; page 1 has 10 > 16 false,
        // so 10 - 8 = 2.
        return itemData.size() > (curIndex + 1) * pageSize ? pageSize : (itemData.size() - curIndex * pageSize);
    }

    @Override
    public Object getItem(int position) {

        // Maps the page position to the list index; for example, position 1 on page 1 with
        // pageSize 8 reads index 9.
        return itemData.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {

        return position + curIndex * pageSize;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        // A fresh view is inflated and its children looked up once; recycled views get their
        // holder back from the tag.
        if (view == null) {
            view=inflater.inflate(R.layout.item_menu_gridview_xinfang,null);

            holder=new Holder();
            holder.xinfang1_img = view.findViewById(R.id.xinfang1_img);
            holder.xinfangjiaqian1=view.findViewById(R.id.xinfangjiaqian_1);
            holder.xinfang1_name=view.findViewById(R.id.xinfang_name1);
            holder.xinfang1_type=view.findViewById(R.id.xinfang_type1);
            holder.jump_xinfang1=view.findViewById(R.id.jump_xinfang1);
            view.setTag(holder);
        }else{
            holder=(Holder)view.getTag();
        }

        // pos is final so the click listener below can read this bind's listing index.
        final int pos = position + curIndex * pageSize;

        // Checks for a non-null, non-empty image list before reading its first entry. Otherwise
        // the default image is also loaded through Glide, replacing whatever a recycled view
        // showed.
        if (itemData.get(pos).getImg()!=null && !itemData.get(pos).getImg().isEmpty()){
            Glide.with(context).load("https://www.realestate.example/bdcpt/"+itemData.get(pos).getImg().get(0).getFilePath()).into(holder.xinfang1_img);
        } else {
            Glide.with(context).load(R.mipmap.default_img).into(holder.xinfang1_img);
        }

        // Prefixing with "" turns the unit price into text, whatever its type.
        holder.xinfangjiaqian1.setText(""+ itemData.get(pos).getUnitPrice());
        holder.xinfang1_name.setText(itemData.get(pos).getBlock().getXqmc());

        String js = itemData.get(pos).getJs();
            String jt = itemData.get(pos).getJt();
            String jw = itemData.get(pos).getJw();
            String area = itemData.get(pos).getArea()+"";
            String cx = itemData.get(pos).getCx();

            // Example: js "3", jt "2", jw "1", area 98 and cx "N" give "3室2厅1卫 | 98平米 | N".
            holder.xinfang1_type.setText(js + "室" + jt + "厅" + jw + "卫" + " | " + area + "平米" + " | " + cx);

        holder.jump_xinfang1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ActivityHMore.class);
                intent.putExtra("intentKey",itemData.get(pos).getId());
                // The NEW_TASK flag lets the activity start from a context that is not itself an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        return view;
    }
    private class Holder{
        ImageView xinfang1_img;
        TextView xinfang1_name;
        TextView xinfang1_type;
        TextView xinfangjiaqian1;
        LinearLayout jump_xinfang1;
    }
}
