/*
 * Shows a paged list of news items from MyNewsKoreEntity. Each item layout holds two alternative
 * presentations, click_layout and click_layout2. onBindViewHolder fills both from the same bean,
 * then shows one of them according to the bean's column value and adjusts the title and body
 * widths. notifyAdapter replaces or extends the list, and setEditMode shows or hides the check
 * buttons. A PreferenceCache switch decides whether taps go to the OnItemNewsKoreClickListener or
 * open ActivityNewsNaiYou with the item id. Both setters trigger a full rebind.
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
import com.renrato.app_dbc1.api.OnItemNewsKoreClickListener;
import com.renrato.app_dbc1.bean.MyNewsKoreEntity;
import com.renrato.app_dbc1.ui.ActivityNewsNaiYou;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.SizeTenKanUtil;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class MyKoreNewsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until notifyAdapter or getMyNewsList supplies a list. After a replace, this is the
     * caller's own list object, so later appends also change the caller's list.
     */
    private List<MyNewsKoreEntity.ResultBean.DataBean> datas;
    private LayoutInflater inflater;
    private OnItemNewsKoreClickListener mOnItemClickListener;

    public MyKoreNewsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * With isLoadMore false the list is replaced; with true the new page is appended. For example,
     * a first page of 10 followed by a load-more page of 10 gives 20 items. Appending needs a list
     * to have been set first, because addAll is called on datas.
     */
    public void notifyAdapter(List<MyNewsKoreEntity.ResultBean.DataBean> dataList, boolean isLoadMore) {
        if (!isLoadMore) {
            datas = dataList;
        } else {
            datas.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use so callers can work with it before data arrives. It
     * returns the live list, so changes appear after a notify call.
     */
    public List<MyNewsKoreEntity.ResultBean.DataBean> getMyNewsList() {
        if (datas == null)
            datas = new ArrayList<>();
        return datas;
    }


    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the root's layout params from
        // item_mykore_news. Each new view is handed to ScreenAdapterTools before its holder is
        // built.
        View view = inflater.inflate(R.layout.item_mykore_news, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new Viewholder(view);
    }


    /**
     * Mode 0 is the normal mode. Any other value passed to setEditMode makes the check buttons
     * visible.
     */
    private static final int MYLIVE_MODE_CHECK = 0;

    int mEditMode = MYLIVE_MODE_CHECK;

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Viewholder vh = (Viewholder) holder;

        // The image is cleared and the default drawable is then set, so a recycled holder does not
        // show the previous item's picture while the new load runs.
        vh.fangyuan_img.setImageDrawable(null);
        if (vh.fangyuan_img.getDrawable() == null) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
            vh.fangyuan_img.setImageDrawable(drawable);
        }
        // The target only overrides onResourceReady, so placeholder and error never reach the
        // view. The default image set above is what stays on screen until onResourceReady, and
        // also if loading fails.
        Glide.with(context)
                .load("https://www.estate-portal.example/bdcpt/" + datas.get(position).getImgl())
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(new ViewTarget<ImageView, GlideDrawable>(vh.fangyuan_img) {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        vh.fangyuan_img.setImageDrawable(glideDrawable);
                    }
                });
        // The body text is set here, before the layout switch below, because the "0" and default
        // cases read it to decide whether to change the body's layout params.
        vh.fangyuan_title.setText(datas.get(position).getTitle());
        vh.menu_news_body.setText(datas.get(position).getContent());
        vh.fangyuan_daxiao.setText(datas.get(position).getSource());

        vh.fangyuan_title2.setText(datas.get(position).getTitle());
        //先显示默认图片
        Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
        vh.fangyuan_img2.setImageDrawable(drawable);
        // The same image path is loaded a second time into the second presentation's image view;
        // both loads run whichever presentation ends up visible.
        Glide.with(context)
                .load("https://www.estate-portal.example/bdcpt/" + datas.get(position).getImgl())
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(new ViewTarget<ImageView, GlideDrawable>(vh.fangyuan_img2) {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        vh.fangyuan_img2.setImageDrawable(glideDrawable);
                    }
                });
        vh.fangyuan_daxiao2.setText(datas.get(position).getSource());

        //根据栏目类型选择布局："0" 无图布局，"2" 第二种布局，其余为带图布局
        switch (datas.get(position).getColum()) {
            // Column "2" stretches title2 across its LinearLayout and shows only the second
            // presentation.
            case "2":
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) vh.fangyuan_title2.getLayoutParams();
                params3.width = LinearLayout.LayoutParams.MATCH_PARENT;
                vh.fangyuan_title2.setLayoutParams(params3);
                vh.click_layout2.setVisibility(View.VISIBLE);
                vh.click_layout.setVisibility(View.GONE);
                break;
            case "0":
                // Column "0" hides the image and widens the title. If the body has text, it gets
                // new WRAP_CONTENT params that place it below the title, aligned to the title's
                // start, with a 10dp top margin. This replaces whatever rules the body had in the
                // layout file.
                vh.fangyuan_img.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) vh.fangyuan_title.getLayoutParams();
                params2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                vh.fangyuan_title.setLayoutParams(params2);
                if (!vh.menu_news_body.getText().equals("")) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.BELOW, vh.fangyuan_title.getId());
                    params.addRule(RelativeLayout.ALIGN_START, vh.fangyuan_title.getId());
                    params.setMargins(0, SizeTenKanUtil.dp2px(context, 10), 0, 0); // 设置外边距
                    vh.menu_news_body.setLayoutParams(params);
                }
                vh.click_layout2.setVisibility(View.GONE);
                vh.click_layout.setVisibility(View.VISIBLE);
                break;
            default:
                // Any other column fixes the title at 207dp and a non-empty body at 212dp. It
                // makes the image visible again, which undoes a "0" bind when a holder is reused.
                int width = SizeTenKanUtil.dp2px(context, 207);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vh.fangyuan_title.getLayoutParams();
                params.width = width;
                vh.fangyuan_title.setLayoutParams(params);
                if (!vh.menu_news_body.getText().equals("")) {
                    int bodyWidth = SizeTenKanUtil.dp2px(context, 212);
                    RelativeLayout.LayoutParams bodyTextParams = (RelativeLayout.LayoutParams) vh.menu_news_body.getLayoutParams();
                    bodyTextParams.width = bodyWidth;
                    vh.menu_news_body.setLayoutParams(bodyTextParams);
                }
                vh.fangyuan_img.setVisibility(View.VISIBLE);
                vh.click_layout2.setVisibility(View.GONE);
                vh.click_layout.setVisibility(View.VISIBLE);
                break;
        }

        //是否是编辑模式
        if (mEditMode == MYLIVE_MODE_CHECK) {
            vh.click_btn.setVisibility(View.GONE);
            vh.click_btn2.setVisibility(View.GONE);
        } else {
            vh.click_btn.setVisibility(View.VISIBLE);
            vh.click_btn2.setVisibility(View.VISIBLE);
            // Both check buttons get the same image from isSelect, so whichever presentation is
            // visible shows the same selection state.
            if (datas.get(position).isSelect()) {
                vh.click_btn.setImageResource(R.mipmap.checkedmaru);
                vh.click_btn2.setImageResource(R.mipmap.checkedmaru);
            } else {
                vh.click_btn.setImageResource(R.mipmap.nocheckmaru);
                vh.click_btn2.setImageResource(R.mipmap.nocheckmaru);
            }
        }
        //点击逻辑
        if (PreferenceCache.isNewsKoreJumpWitch()) {
            //如果编辑状态打开 ，操作点击动作
            vh.click_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both check buttons report the same position and list; without a listener a
                    // tap is ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onNewsItemClick(position, datas);
                    }
                }
            });
            vh.click_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onNewsItemClick(position, datas);
                    }
                }
            });
            // The layout listeners are cleared so that a holder first bound with the switch off no
            // longer opens the detail screen.
            vh.click_layout.setOnClickListener(null);
            vh.click_layout2.setOnClickListener(null);
        } else {
            //如果编辑状态关闭 ，点击进入资讯详情
            vh.click_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When getDelete equals "1" a toast is shown instead of navigating. Otherwise
                    // the detail screen receives the item id under the "intentKey" extra.
                    if (datas.get(position).getDelete().equals("1")) {
                        ToastUtils.showToast(context, "此资讯信息已失效！");
                    } else {
                        Intent intent = new Intent(context, ActivityNewsNaiYou.class);
                        intent.putExtra("intentKey", datas.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            });
            vh.click_layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datas.get(position).getDelete().equals("1")) {
                        ToastUtils.showToast(context, "此资讯信息已失效！");
                    } else {
                        Intent intent = new Intent(context, ActivityNewsNaiYou.class);
                        intent.putExtra("intentKey", datas.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            });
            vh.click_btn.setOnClickListener(null);
        }
    }


    //设置条目点击监听
    public void setOnItemClickListener(final OnItemNewsKoreClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The new mode is read on every bind, so notifyDataSetChanged rebinds all visible rows to show
     * or hide the check buttons.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Zero until a list has been set (the adapter is attached before its list).
        return datas == null ? 0 : datas.size();
    }


    /**
     * Caches the views of both presentations once per inflated item. The first presentation's
     * fields come from ids with different names (xiaoqu_imgg, xiaoqu_name, kaifashang_name), and
     * the adapter reads the fields directly.
     */
    private class Viewholder extends RecyclerView.ViewHolder {
        private ImageView fangyuan_img;
        private TextView fangyuan_title;
        private TextView menu_news_body;
        private TextView fangyuan_daxiao;
        private RelativeLayout click_layout;
        private ImageView click_btn;

        private TextView fangyuan_title2;
        private ImageView fangyuan_img2;
        private TextView fangyuan_daxiao2;
        private LinearLayout click_layout2;
        private ImageView click_btn2;

        public Viewholder(View itemView) {
            super(itemView);
            fangyuan_img = itemView.findViewById(R.id.xiaoqu_imgg);
            fangyuan_title = itemView.findViewById(R.id.xiaoqu_name);
            menu_news_body = itemView.findViewById(R.id.menu_news_body);
            fangyuan_daxiao = itemView.findViewById(R.id.kaifashang_name);
            click_layout = itemView.findViewById(R.id.click_layout);
            click_btn = itemView.findViewById(R.id.click_btn);

            fangyuan_title2 = itemView.findViewById(R.id.fangyuan_title2);
            fangyuan_img2 = itemView.findViewById(R.id.fangyuan_img2);
            fangyuan_daxiao2 = itemView.findViewById(R.id.fangyuan_daxiao2);
            click_layout2 = itemView.findViewById(R.id.click_layout2);
            click_btn2 = itemView.findViewById(R.id.click_btn2);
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

        public RelativeLayout getClick_layout() {
            return click_layout;
        }

        public ImageView getClick_btn() {
            return click_btn;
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

        public LinearLayout getClick_layout2() {
            return click_layout2;
        }
    }
}
