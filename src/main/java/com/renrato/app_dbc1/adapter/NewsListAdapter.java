/*
 * Binds news entries into RecyclerView rows whose layout holds two alternative blocks. The first
 * block, click_layout, holds an image, a title, a body and a source. The second, click_layout2,
 * holds a title, an image and a source. Every bind fills both blocks, then getColum decides which
 * block is visible and how the first block's title and body are sized. Either block opens
 * ActivityNewsNaiYou with the entry's id under "intentKey". setDatas swaps in a new list and
 * redraws everything.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.NewsEntity;
import com.renrato.app_dbc1.ui.ActivityNewsNaiYou;
import com.renrato.app_dbc1.utils.SizeTenKanUtil;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter {
    private List<NewsEntity.ResultBean.NewslistBean> newsData;
    private Context context;
    private LayoutInflater inflater;

    public NewsListAdapter(Context context, List<NewsEntity.ResultBean.NewslistBean> newsData) {
        this.newsData = newsData;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Rejects null with a RuntimeException, while the constructor accepts null (shown as zero
     * rows). The list reference is kept as given, then all rows are refreshed.
     */
    public void setDatas(List<NewsEntity.ResultBean.NewslistBean> mDatas) {
        if (mDatas == null) {
            throw new RuntimeException("mDatas can not be null!");
        }
        this.newsData = mDatas;
        notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Attaches with the parent's layout params but leaves adding the row to RecyclerView.
        View view = inflater.inflate(R.layout.item_menu_news, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Viewholder vh = (Viewholder)holder;
        // Resetting to the default image first stops a recycled row from briefly showing the
        // previous entry's picture. dontAnimate turns off Glide's transition.
        Drawable mDrawable = context.getResources().getDrawable(R.mipmap.default_img);
        vh.fangyuan_img.setImageDrawable(mDrawable);
        Glide.with(context)
                .load("https://www.housing-portal.example/portal/" + newsData.get(position).getImgl())
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img).dontAnimate().into(vh.fangyuan_img);

        vh.fangyuan_title.setText(newsData.get(position).getTitle());
        vh.menu_news_body.setText(newsData.get(position).getContent());
        vh.fangyuan_daxiao.setText(newsData.get(position).getSource());

        vh.click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityNewsNaiYou.class);
                intent.putExtra("intentKey", newsData.get(position).getId());
                context.startActivity(intent);
            }
        });

        // The second block is filled even when it will be hidden, so the switch below only has to
        // change visibility and sizes.
        vh.fangyuan_title2.setText(newsData.get(position).getTitle());

        Drawable mDrawable2 = context.getResources().getDrawable(R.mipmap.default_img);
        vh.fangyuan_img2.setImageDrawable(mDrawable2);
        Glide.with(context)
                .load("https://www.housing-portal.example/portal/" + newsData.get(position).getImgl())
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img).dontAnimate().into(vh.fangyuan_img2);

        vh.fangyuan_daxiao2.setText(newsData.get(position).getSource());

        vh.click_layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityNewsNaiYou.class);
                intent.putExtra("intentKey", newsData.get(position).getId());
                context.startActivity(intent);
            }
        });

        //0-纯文字、1-大图、2-三图
        switch (newsData.get(position).getColum()){
            // Requires getColum to be non-null, since a switch on a null String throws
            // NullPointerException. Text-only rows hide the image and let the title span the full
            // width.
            case "0":
                vh.fangyuan_img.setVisibility(View.GONE);
                RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) vh.fangyuan_title.getLayoutParams();
                titleLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                vh.fangyuan_title.setLayoutParams(titleLayoutParams);

                // Checks the body text set earlier in this bind, so an empty body keeps its
                // current layout params.
                if (!vh.menu_news_body.getText().equals("")){
                    // New params replace whatever rules the body had, placing it under the title
                    // with a 10dp top gap.
                    RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    textLayoutParams.setMargins(0, SizeTenKanUtil.dp2px(context, 10),0, 0);
                    textLayoutParams.addRule(RelativeLayout.BELOW, vh.fangyuan_title.getId());
                    vh.menu_news_body.setLayoutParams(textLayoutParams);
                }

                // Each branch sets the visibility of both blocks, so a recycled row never shows
                // both at once.
                vh.click_layout2.setVisibility(View.GONE);
                vh.click_layout.setVisibility(View.VISIBLE);

                break;
            // Handles "1" and any value other than "0" or "2". Its position before case "2" does
            // not change which case matches.
            default:

                // Fixed widths of 207dp for the title and 212dp for the body leave room for the
                // image beside them. These widths undo the full width that a text-only bind may
                // have left on a recycled row.
                int width = SizeTenKanUtil.dp2px(context, 207);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) vh.fangyuan_title.getLayoutParams();
                layoutParams1.width = width;
                vh.fangyuan_title.setLayoutParams(layoutParams1);

                if (!vh.menu_news_body.getText().equals("")){
                    width = SizeTenKanUtil.dp2px(context, 212);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) vh.menu_news_body.getLayoutParams();
                    layoutParams2.width = width;
                    vh.menu_news_body.setLayoutParams(layoutParams2);
                }

                // Restores the image, which an earlier text-only bind of this recycled row may
                // have hidden.
                vh.fangyuan_img.setVisibility(View.VISIBLE);
                vh.click_layout2.setVisibility(View.GONE);
                vh.click_layout.setVisibility(View.VISIBLE);

                break;
            case "2":

                // The title in the second block spans the full width of its LinearLayout parent.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.fangyuan_title2.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                vh.fangyuan_title2.setLayoutParams(layoutParams);

                vh.click_layout2.setVisibility(View.VISIBLE);
                vh.click_layout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return newsData == null ? 0 : newsData.size();
    }

    /**
     * The first block is found through the ids xiaoqu_imgg, xiaoqu_name and kaifashang_name, so
     * item_menu_news must define these as well as the ids of the second block.
     */
    private class Viewholder extends RecyclerView.ViewHolder{
        private ImageView fangyuan_img;
        private TextView fangyuan_title;
        private TextView menu_news_body;
        private TextView fangyuan_daxiao;
        private RelativeLayout click_layout;

        private TextView fangyuan_title2;
        private ImageView fangyuan_img2;
        private TextView fangyuan_daxiao2;
        private LinearLayout click_layout2;

        public Viewholder(View itemView) {
            super(itemView);
            fangyuan_img = itemView.findViewById(R.id.xiaoqu_imgg);
            fangyuan_title = itemView.findViewById(R.id.xiaoqu_name);
            menu_news_body = itemView.findViewById(R.id.menu_news_body);
            fangyuan_daxiao = itemView.findViewById(R.id.kaifashang_name);
            click_layout = itemView.findViewById(R.id.click_layout);

            fangyuan_title2 = itemView.findViewById(R.id.fangyuan_title2);
            fangyuan_img2 = itemView.findViewById(R.id.fangyuan_img2);
            fangyuan_daxiao2 = itemView.findViewById(R.id.fangyuan_daxiao2);
            click_layout2 = itemView.findViewById(R.id.click_layout2);
        }

        public ImageView getFangyuan_img() {
            return fangyuan_img;
        }

        public TextView getFangyuan_title() {
            return fangyuan_title;
        }

        public TextView getMenu_news_body() {
            return menu_news_body;
        }

        public TextView getFangyuan_daxiao() {
            return fangyuan_daxiao;
        }

        public TextView getFangyuan_title2() {
            return fangyuan_title2;
        }

        public ImageView getFangyuan_img2() {
            return fangyuan_img2;
        }

        public TextView getFangyuan_daxiao2() {
            return fangyuan_daxiao2;
        }
    }
}
