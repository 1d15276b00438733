/*
 * Binds one new-development listing to a list row. It loads the listing image and fills in the
 * name, address, state, type and opening time. It formats the price to one decimal place, and a
 * click on the row opens ActivityXFMore with the listing id. The context passed to the constructor
 * is kept for image loading and for starting that activity.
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
import com.renrato.app_dbc1.bean.LPListEntity;
import com.renrato.app_dbc1.ui.ActivityXFMore;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.DecimalFormat;

public class XFViewHolder extends BaseViewHolder<LPListEntity.ResultBean.ListBean> {
    private ImageView fangyuan_img;
    private TextView fangyuan_title, fangyuan_dizhi, fangyuan_status, fangyuan_type, fangyuan_jiaqian, kaipan_time;
    private RelativeLayout intentLayout;
    private Context mContext;

    public XFViewHolder(Context mContext, ViewGroup parent) {
        super(parent, R.layout.item_xf_loupan);
        this.mContext = mContext;
        fangyuan_img = $(R.id.xiaoqu_imgg);
        fangyuan_title = $(R.id.xiaoqu_name);
        fangyuan_dizhi = $(R.id.fangyuan_dizhi);
        fangyuan_status = $(R.id.kaifashang_name);
        fangyuan_type = $(R.id.xiaoqu_type);
        fangyuan_jiaqian = $(R.id.fangyuan_jiaqian);
        kaipan_time = $(R.id.kaipan_time);
        intentLayout = $(R.id.intentLayout);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(final LPListEntity.ResultBean.ListBean person) {
        // A failure while starting the image load is printed and binding goes on, so the text
        // fields are still filled.
        try {
            Glide.with(mContext)
                    .load("https://www.property.example/images/" + person.getImg())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(fangyuan_img);
        } catch (Exception e) {
            e.printStackTrace();
        }

        fangyuan_title.setText(person.getName());
        fangyuan_dizhi.setText(person.getAddress());
        fangyuan_status.setText(person.getStateName());
        fangyuan_type.setText(person.getZzlxName());
        // String concatenation turns a null time into the word null after the prefix.
        kaipan_time.setText("开盘时间: " + person.getTime());
        try {
            String price = person.getPrice();
            // An empty or null price clears the price view. An unparsable price is
            // logged by the catch below.
            if (!TextUtils.isEmpty(price)) {
                double doubleprice = Double.parseDouble(price);
                //转换为字符串的格式
                DecimalFormat df = new DecimalFormat("#.0");
                // The pattern keeps one fraction digit and adds no leading zero: "12" gives
                // "12.0", "12.34" gives "12.3" and "0.5" gives ".5".
                price = df.format(doubleprice);
                fangyuan_jiaqian.setText(price);
            } else {
                fangyuan_jiaqian.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the text here too keeps a reused holder from showing the previous row's
            // price when this row's price cannot be parsed.
            fangyuan_jiaqian.setText("");
        }
        // The listener is replaced on every bind and captures this row's item, so a click opens
        // the listing bound last; the id is sent under the key intentKey.
        intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityXFMore.class);
                intent.putExtra("intentKey", person.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
