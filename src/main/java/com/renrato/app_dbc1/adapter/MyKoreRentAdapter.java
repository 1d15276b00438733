/*
 * Shows rental listings in a RecyclerView, each row with a cover image, title, address with the cx
 * value, room layout, area and a one-decimal price. The caller feeds rows through notifyAdapter,
 * which replaces the list on a fresh load or appends to it on load-more, and getMyRentList returns
 * the same list object the rows are bound from. setEditMode switches between browse mode 0, where
 * the selection button is hidden, and any other mode, where the button shows each row's select
 * flag. A preference flag read on every bind decides which view takes taps: the selection button,
 * which reports to the registered listener, or the row layout, which opens ActivityZlMore with the
 * listing id.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.OnItemRentKoreClickListener;
import com.renrato.app_dbc1.bean.MyRentKoreEntity;
import com.renrato.app_dbc1.ui.ActivityZlMore;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyKoreRentAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Backing rows, null until notifyAdapter or getMyRentList first sets them; getItemCount treats
     * null as zero rows.
     */
    private List<MyRentKoreEntity.ResultBean.DataBean> datas;

    public MyKoreRentAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    //设置数据，加载更多时追加
    public void notifyAdapter(List<MyRentKoreEntity.ResultBean.DataBean> datas, boolean isLoadMore) {
        // A fresh load keeps the caller's list object itself, so a later load-more appends into
        // that same object; load-more needs the list to have been set already by a fresh load or
        // by getMyRentList.
        if (!isLoadMore) {
            this.datas = datas;
        } else {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();//通知数据已改变，刷新列表
    }

    //获取数据
    public List<MyRentKoreEntity.ResultBean.DataBean> getMyRentList() {
        // Creates an empty list on first access so callers can read or fill it; notifyAdapter's
        // load-more then appends into this same object.
        if (null == datas) {
            datas = new ArrayList<>();
        }
        return datas;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the item root are not applied
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.item_txq_fangyuan, null);
        //让我们定义的Item布局加载进来
        return new Viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Viewholder viewholder = (Viewholder) holder;
        // Marks the holder as not recyclable, so RecyclerView does not put it back in the pool for
        // reuse by another position.
        holder.setIsRecyclable(false);

        // The image is reset to the default before loading, so a row whose listing has no images
        // shows the default. Only the first image's path is loaded, and the same default is shown
        // while loading and on error.
        Drawable myDrawable = context.getResources().getDrawable(R.mipmap.default_img);
        viewholder.fangyuan_img.setImageDrawable(myDrawable);
        final MyRentKoreEntity.ResultBean.DataBean bean = datas.get(position);
        if (bean.getImg() != null && !bean.getImg().isEmpty()) {
            Glide.with(context)
                    .load("https://www.housing.example/bdcpt/" + bean.getImg().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(viewholder.fangyuan_img);
        }

        viewholder.fangyuan_title.setText(bean.getTitle());
        viewholder.fangyuan_dizhi.setText(bean.getAddress() + "   " + bean.getCx());
        String js = bean.getJs();//几居
        String jt = bean.getJt();//几厅
        String jw = bean.getJw();//几卫
        String mj = bean.getArea() + "";//面积
        // Builds the layout text as rooms室 halls厅 baths卫; for example, js "3", jt "2" and jw "1"
        // give 3室2厅1卫. A null part prints as "null".
        viewholder.fangyuan_daxiao.setText(js + "室" + jt + "厅" + jw + "卫");
        viewholder.fangyuan_mianji.setText(mj + "㎡");
        // Price is set only when sj is non-empty, and a non-numeric sj throws
        // NumberFormatException. The pattern #.0 keeps one decimal with half-even rounding and no
        // forced leading zero, so 2500 shows as 2500.0 and 0.46 as .5.
        if (!TextUtils.isEmpty(bean.getSj())) {
            double fangyuan_sj = Double.parseDouble(bean.getSj());
            DecimalFormat df = new DecimalFormat("#.0");
            String sj = df.format(fangyuan_sj);
            viewholder.fangyuan_jiaqian.setText(sj);
        }

        // Mode 0 hides the selection button; any other mode shows it with the checked or unchecked
        // icon taken from the row's select flag.
        if (mEditMode == MYLIVE_MODE_CHECK) {
            viewholder.click_btn.setVisibility(View.GONE);
        } else {
            viewholder.click_btn.setVisibility(View.VISIBLE);
            if (datas.get(position).isSelect()) {
                viewholder.click_btn.setImageResource(R.mipmap.checkedmaru);
            } else {
                viewholder.click_btn.setImageResource(R.mipmap.nocheckmaru);
            }
        }

        // With the flag on, only the selection button reacts and the row click is cleared. A row
        // whose delete field is "1" shows an expired toast instead of calling back; otherwise the
        // listener gets the position and the whole list. With the flag off, the row opens the
        // detail screen and the button's click is cleared.
        if (PreferenceCache.isRentKoreJumpWitch()) {
            viewholder.click_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String delete = datas.get(position).getDelete();
                    if (delete.equals("1")) {
                        ToastUtils.showToast(context, "此房源信息已失效！");
                    } else if (mOnItemClickListener != null) {
                        mOnItemClickListener.onRentItemClick(position, datas);//点击事件接口回调
                    }
                }
            });
            viewholder.intentLayout.setOnClickListener(null);
        } else {
            viewholder.intentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityZlMore.class);
                    intent.putExtra("intentKey", bean.getId());
                    context.startActivity(intent);
                }
            });
            viewholder.click_btn.setOnClickListener(null);
        }
    }

    private OnItemRentKoreClickListener mOnItemClickListener;//声明监听器

    public void setOnRentItemClickListener(OnItemRentKoreClickListener onRentItemClickListener) {
        this.mOnItemClickListener = onRentItemClickListener;
    }

    //设置是编辑模式还是浏览模式
    int mEditMode = MYLIVE_MODE_CHECK;
    private static final int MYLIVE_MODE_CHECK = 0;

    /**
     * Rebinds every row so the selection button's visibility follows the new mode.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Caches the row's views, looked up once by id; several ids differ from the field names, for
     * example the title reads xiaoqu_name and the layout text reads kaifashang_name.
     */
    private class Viewholder extends RecyclerView.ViewHolder {

        ImageView fangyuan_img;
        TextView fangyuan_title;
        TextView fangyuan_dizhi;
        TextView fangyuan_daxiao;
        TextView fangyuan_mianji;
        TextView fangyuan_jiaqian;
        RelativeLayout intentLayout;
        ImageView click_btn;

        public Viewholder(View itemView) {
            super(itemView);
            fangyuan_img = itemView.findViewById(R.id.xiaoqu_imgg);
            fangyuan_title = itemView.findViewById(R.id.xiaoqu_name);
            fangyuan_dizhi = itemView.findViewById(R.id.fangyuan_dizhi);
            fangyuan_daxiao = itemView.findViewById(R.id.kaifashang_name);
            fangyuan_mianji = itemView.findViewById(R.id.xiaoqu_type);
            fangyuan_jiaqian = itemView.findViewById(R.id.fangyuan_jiaqian);
            intentLayout = itemView.findViewById(R.id.intentLayout);
            click_btn = itemView.findViewById(R.id.click_btn);
        }

        public ImageView getFangyuan_img() {
            return fangyuan_img;
        }

        public TextView getFangyuan_title() {
            return fangyuan_title;
        }

        public TextView getFangyuan_dizhi() {
            return fangyuan_dizhi;
        }

        public TextView getFangyuan_daxiao() {
            return fangyuan_daxiao;
        }

        public TextView getFangyuan_mianji() {
            return fangyuan_mianji;
        }

        public TextView getFangyuan_jiaqian() {
            return fangyuan_jiaqian;
        }

        public RelativeLayout getIntentLayout() {
            return intentLayout;
        }

        public ImageView getClick_btn() {
            return click_btn;
        }
    }
}
