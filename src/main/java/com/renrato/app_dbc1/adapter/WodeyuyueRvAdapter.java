/*
 * Shows one row per data bean in a RecyclerView, with date and time slot, status, user name and
 * service type. Rows whose status text is "已结束" or "已过期" are greyed out and their three actions
 * disabled. Other rows use an orange accent. The cancel view calls the listener set through
 * setOnItemClickListener and then rebinds every row. The navigation icon calls the listener set
 * through setMapListener. The code icon stores the row's pcid in PreferenceCache and opens
 * ActivityWodeyuyueDrcode. Either listener may be set at any time before a click, and while one is
 * missing its click does nothing except the cancel view's refresh.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.FYRvItemClickListener;
import com.renrato.app_dbc1.api.MyRvItemClickListener;
import com.renrato.app_dbc1.bean.YyUserInfo;
import com.renrato.app_dbc1.ui.ActivityWodeyuyueDrcode;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.utils.PreferenceCache;

import java.util.List;

public class WodeyuyueRvAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<YyUserInfo.ResultBean.DataBean> datas;
    private LayoutInflater inflater;
    private MyRvItemClickListener listener;
    private FYRvItemClickListener mapListener;
    /**
     * One matrix is shared by all rows, and each bind sets its saturation before building that
     * row's filter from it.
     */
    ColorMatrix matrix;

    private void userToken() {
        MyApplication application = (MyApplication) context.getApplicationContext();
    }

    /**
     * The context is an Activity because the code icon calls context.startActivity, which from an
     * Activity needs no new-task flag.
     */
    public WodeyuyueRvAdapter(Activity context, List<YyUserInfo.ResultBean.DataBean> datas) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.datas = datas;

        userToken();

        matrix = new ColorMatrix();
    }


    /*取消预约监听接口*/
    public void setOnItemClickListener(MyRvItemClickListener listener) {
        this.listener = listener;
    }

    /*定位图标监听接口*/
    public void setMapListener(FYRvItemClickListener mapListener) {
        this.mapListener = mapListener;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the item root's layout params are not applied.
        return new Viewholder(inflater.inflate(R.layout.item_wodeyuyue_list, null));
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Viewholder viewholder = (Viewholder) holder;
        // The date and the time slot are joined with one space, so "A" and "B" display as "A B".
        viewholder.yuyue_time.setText(datas.get(position).getYydate() + " " + datas.get(position).getSjd());
        viewholder.yuyue_title.setText(datas.get(position).getYyzt());
        viewholder.yuyueren_right.setText(datas.get(position).getUsername());
        viewholder.fuwuleixing_right.setText(datas.get(position).getYwlx());

        viewholder.daonaliqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        /*获得预约状态设置对应颜色显示与否*/
        if (viewholder.yuyue_title.getText().equals("已结束") || viewholder.yuyue_title.getText().equals("已过期")) {
            viewholder.yuyue_time.setTextColor(Color.GRAY);
            viewholder.yuyue_title.setTextColor(Color.GRAY);

            // Saturation 0 renders both icons in greyscale, and the else branch sets it back to 1
            // to restore the original colours.
            matrix.setSaturation(0f);
            ColorMatrixColorFilter sbc = new ColorMatrixColorFilter(matrix);
            viewholder.daonaliqu.setColorFilter(sbc);// 设置为灰色状态
            // A disabled view does not deliver clicks, so the listeners attached below stay inert
            // for finished rows.
            viewholder.daonaliqu.setEnabled(false);// 设置为不可用状态

            viewholder.drcode.setColorFilter(sbc);// 设置为灰色状态
            viewholder.drcode.setEnabled(false);

            viewholder.quxiaoyuyue.setEnabled(false);
            viewholder.quxiaoyuyue.setBackgroundColor(Color.GRAY);
        } else {
            // The same orange value is used for both texts and for the cancel background, so
            // active rows share one accent.
            viewholder.yuyue_time.setTextColor(Color.parseColor("#FFA42F"));
            viewholder.yuyue_title.setTextColor(Color.parseColor("#FFA42F"));

            matrix.setSaturation(1f);
            ColorMatrixColorFilter sbc = new ColorMatrixColorFilter(matrix);
            viewholder.daonaliqu.setColorFilter(sbc);// 设置为原色状态
            viewholder.daonaliqu.setEnabled(true);// 设置为可用状态

            viewholder.drcode.setColorFilter(sbc);// 设置为原色状态
            viewholder.drcode.setEnabled(true);

            viewholder.quxiaoyuyue.setEnabled(true);
            viewholder.quxiaoyuyue.setBackgroundColor(Color.parseColor("#FFA42F"));
        }

        /*取消预约*/
        viewholder.quxiaoyuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the clicked view and the bound position. The full rebind
                // runs even without a listener, so any list change made by the listener becomes
                // visible.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
                notifyDataSetChanged();
            }
        });

        /*导航*/
        viewholder.daonaliqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapListener != null) {
                    mapListener.onItemClick2(v, position);
                }
            }
        });

        /*点击跳转二维码页面*/
        viewholder.drcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityWodeyuyueDrcode.class);
                // The pcid travels through PreferenceCache, not as an intent extra, and is written
                // before the activity starts so the new screen can read it from there.
                PreferenceCache.putMyyuyueDrcode(datas.get(position).getPcid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Holds one row's views, looked up once when the row is inflated and reused on every rebind.
     */
    private class Viewholder extends RecyclerView.ViewHolder {
        private TextView yuyue_time;
        private TextView yuyue_title;
        private TextView yuyueren_right;
        private TextView fuwuleixing_right;
        private TextView fuwudating_right;
        private ImageView daonaliqu;
        private ImageView drcode;
        private TextView quxiaoyuyue;

        public Viewholder(View view) {
            super(view);
            yuyue_time = view.findViewById(R.id.yuyue_time);
            yuyue_title = view.findViewById(R.id.yuyue_title);
            yuyueren_right = view.findViewById(R.id.yuyueren_right);
            fuwuleixing_right = view.findViewById(R.id.fuwuleixing_right);
            fuwudating_right = view.findViewById(R.id.fuwudating_right);

            daonaliqu = view.findViewById(R.id.daonaliqu);
            drcode = view.findViewById(R.id.drcode);
            quxiaoyuyue = view.findViewById(R.id.quxiaoyuyue);
        }

        public TextView getYuyue_time() {
            return yuyue_time;
        }

        public TextView getYuyue_title() {
            return yuyue_title;
        }

        public TextView getYuyueren_right() {
            return yuyueren_right;
        }

        public TextView getFuwuleixing_right() {
            return fuwuleixing_right;
        }

        public TextView getFuwudating_right() {
            return fuwudating_right;
        }

        public ImageView getDaonaliqu() {
            return daonaliqu;
        }

        public ImageView getDrcode() {
            return drcode;
        }

        public TextView getQuxiaoyuyue() {
            return quxiaoyuyue;
        }
    }
}
