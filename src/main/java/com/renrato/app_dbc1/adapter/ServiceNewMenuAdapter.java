/*
 * Binds news entries into RecyclerView rows that each hold two alternative forms: a text block
 * with an optional side image, and a big-image block. onBindViewHolder fills both forms from the
 * same entry. The entry's colum value then picks which form is visible and resizes the title and
 * body to fit. Tapping either form opens ActivityNewsNaiYou with the entry id, and the nested
 * holder finds every view once per inflated row.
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

public class ServiceNewMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference and read on every bind and every tap, so changes to the caller's list show
     * only after the adapter is notified.
     */
    private List<NewsEntity.ResultBean.NewslistBean> newsData;
    private LayoutInflater inflater;


    public ServiceNewMenuAdapter(Context context, List<NewsEntity.ResultBean.NewslistBean> newsData) {
        this.context = context;
        this.newsData = newsData;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, so the row gets layout params from the
        // parent while RecyclerView attaches it. The row then goes through ScreenAdapterTools
        // before being wrapped.
        View itemView = inflater.inflate(R.layout.item_service_v2, parent, false);
        ScreenAdapterTools.getInstance().loadView(itemView);
        return new Viewholder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int i) {
        final Viewholder vh = (Viewholder) holder;
        // The default image is set directly first so a recycled row does not keep the previous
        // entry's picture while Glide loads. Glide then uses the same image as placeholder and on
        // error.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
        vh.getFangyuan_img().setImageDrawable(drawable);
        // The URL is a fixed base path followed by the entry's getImgl() value.
        Glide.with(context)
                .load("https://www.news-host.example/bdcpt/" + newsData.get(i).getImgl())
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .dontAnimate()
                .into(vh.getFangyuan_img());
        vh.getFangyuan_title().setText(newsData.get(i).getTitle());
        vh.getMenu_news_body().setText(newsData.get(i).getContent());
        vh.getFangyuan_daxiao().setText(newsData.get(i).getSource());
        // The handler reads newsData at index i when tapped, so it uses whatever entry is at that
        // index at click time and sends its id under the key intentKey.
        vh.click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityNewsNaiYou.class);
                intent.putExtra("intentKey", newsData.get(i).getId());
                context.startActivity(intent);
            }
        });

        // Both forms are filled on every bind, whichever one the switch below leaves visible.
        vh.getFangyuan_title2().setText(newsData.get(i).getTitle());

        Drawable drawable2 = context.getResources().getDrawable(R.mipmap.default_img);
        vh.getFangyuan_img2().setImageDrawable(drawable2);
        Glide.with(context)
                .load("https://www.news-host.example/bdcpt/" + newsData.get(i).getImgl())
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .dontAnimate()
                .into(vh.getFangyuan_img2());
        vh.getFangyuan_daxiao2().setText(newsData.get(i).getSource());
        vh.click_layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityNewsNaiYou.class);
                intent.putExtra("intentKey", newsData.get(i).getId());
                context.startActivity(intent);
            }
        });


        // A String switch throws on a null colum. "0" means text only, "2" means the big-image
        // form, and every other value, including unknown ones, means text with a side image.
        switch (newsData.get(i).getColum()) {
            case "0":
                //只有文字一排
                vh.getFangyuan_img().setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams_title = (RelativeLayout.LayoutParams) vh.getFangyuan_title().getLayoutParams();
                layoutParams_title.width = ViewGroup.LayoutParams.MATCH_PARENT;
                vh.getFangyuan_title().setLayoutParams(layoutParams_title);

                // Only a non-empty body is moved. It gets new params that place it below the title
                // with a 10dp top margin converted to pixels, and these replace its earlier rules.
                if (!vh.getMenu_news_body().getText().equals("")) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, SizeTenKanUtil.dp2px(context, 10), 0, 0);
                    params.addRule(RelativeLayout.BELOW, vh.getFangyuan_title().getId());
                    vh.menu_news_body.setLayoutParams(params);
                }

                // Every case sets the visibility of both layouts because one holder is reused for
                // entries with different colum values.
                vh.click_layout2.setVisibility(View.GONE);
                vh.click_layout.setVisibility(View.VISIBLE);
                break;
            case "2":
                //只有一张大图
                LinearLayout.LayoutParams layoutParams_title2 = (LinearLayout.LayoutParams) vh.getFangyuan_title2().getLayoutParams();
                layoutParams_title2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                vh.getFangyuan_title2().setLayoutParams(layoutParams_title2);
                vh.click_layout2.setVisibility(View.VISIBLE);
                vh.click_layout.setVisibility(View.GONE);
                break;
            default:
                //左文右图
                int layoutWidth_title = SizeTenKanUtil.dp2px(context, 207);
                RelativeLayout.LayoutParams layoutParams_title3 = (RelativeLayout.LayoutParams) vh.getFangyuan_title().getLayoutParams();
                layoutParams_title3.width = layoutWidth_title;
                vh.getFangyuan_title().setLayoutParams(layoutParams_title3);

                if (!vh.getMenu_news_body().getText().equals("")) {
                    int layoutWidth_body = SizeTenKanUtil.dp2px(context, 212);
                    RelativeLayout.LayoutParams layoutParams_body = (RelativeLayout.LayoutParams) vh.getMenu_news_body().getLayoutParams();
                    layoutParams_body.width = layoutWidth_body;
                    vh.getMenu_news_body().setLayoutParams(layoutParams_body);
                }

                // Made visible again because case "0" may have hidden it on this reused holder.
                vh.getFangyuan_img().setVisibility(View.VISIBLE);
                vh.click_layout2.setVisibility(View.GONE);
                vh.click_layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return newsData == null ? 0 : newsData.size();
    }

    /**
     * Looks up each view once per inflated row. The fields ending in 2 are the ones the big-image
     * case shows with click_layout2, and the others are used with click_layout.
     */
    private class Viewholder extends RecyclerView.ViewHolder {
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
