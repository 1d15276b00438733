/*
 * Binds one house-listing record into a list row and handles taps on that row. The constructor
 * inflates the row layout and looks up each view once. setData then fills the views from the
 * record on every bind: an image loaded asynchronously, the title, a district and block line, room
 * counts, area and an optional price. Finally it replaces the row's click listener, so a tap
 * either opens the detail screen for that record's id or shows a toast.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseListEntity;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.DecimalFormat;

public class EsfViewHolder extends BaseViewHolder<HouseListEntity.ResultBean.DataBean> {

    ImageView fangyuan_img;
    TextView fangyuan_title;
    TextView fangyuan_dizhi;
    TextView fangyuan_daxiao;
    TextView fangyuan_mianji;
    TextView fangyuan_jiaqian;
    TextView fangyuan_danwei;
    RelativeLayout intentLayout;
    /**
     * The same context is used for image loading and for starting the detail activity on click.
     */
    private Context mContext;

    public EsfViewHolder(Context mContext, ViewGroup parent) {
        super(parent, R.layout.item_txq_fangyuan);
        this.mContext = mContext;
        fangyuan_img = $(R.id.xiaoqu_imgg);
        fangyuan_title = $(R.id.xiaoqu_name);
        fangyuan_dizhi = $(R.id.fangyuan_dizhi);
        fangyuan_daxiao = $(R.id.kaifashang_name);
        fangyuan_mianji = $(R.id.xiaoqu_type);
        fangyuan_jiaqian = $(R.id.fangyuan_jiaqian);
        fangyuan_danwei = $(R.id.fangyuan_danwei);
        intentLayout = $(R.id.intentLayout);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void setData(final HouseListEntity.ResultBean.DataBean person) {
        try {
            // getImg().get(0) throws on an empty or null image list; catching that exception lets
            // the remaining fields still bind, with the image view left to its placeholder.
            Glide.with(mContext)
                    .load("https://www.housing-portal.example/files/" + person.getImg().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(fangyuan_img);
        } catch (Exception w) {
            w.printStackTrace();
        }
        fangyuan_title.setText(person.getTitle());
        fangyuan_dizhi.setText(person.getDistrict()+"-"+person.getBlock().getXqmc()+"     "+person.getCx());
        String js = person.getJs();
        String jt = person.getJt();
        String jw = person.getJw();
        String mianji = person.getArea() + "";
        fangyuan_daxiao.setText(js + "室" + jt + "厅" + jw + "卫");
        fangyuan_mianji.setText(mianji + "㎡");
        // Price arrives as text; an empty value clears both the price and unit views, so a
        // recycled row does not keep the previous listing's price.
        if (!TextUtils.isEmpty(person.getPrice())) {
            double price = Double.parseDouble(person.getPrice());
            // Keeps one decimal place, e.g. "123.46" parses to 123.46 and formats as "123.5".
            DecimalFormat df = new DecimalFormat("#.0");
            String priceText = df.format(price);
            fangyuan_jiaqian.setText(priceText);
            fangyuan_danwei.setText("万元");
        } else {
            fangyuan_jiaqian.setText("");
            fangyuan_danwei.setText("");
        }

        // A new listener is attached on every bind, replacing the one from the row's previous
        // record, so the captured person is always the record currently shown.
        intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a delete flag of exactly "0" opens the detail screen, passing the id under
                // "intentKey"; any other value shows the expired-listing toast instead.
                if (person.getDelete().equals("0")) {
                    Intent intent = new Intent(mContext, ActivityHMore.class);
                    intent.putExtra("intentKey", person.getId());
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "此房源信息已失效！");
                }
            }
        });
    }
}
