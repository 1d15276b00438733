/*
 * Binds one rental listing bean to an item_zl_fangyuan row inside EasyRecyclerView. The
 * constructor inflates the row and caches its child views; setData then fills in the first image,
 * the title, a location line, the room counts, the zxzk text and a price with one decimal. Tapping
 * intentLayout opens ActivityZlMore with the bean's id only when the bean's delete field is "0";
 * otherwise it shows a toast.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseRentListEntity;
import com.renrato.app_dbc1.ui.ActivityZlMore;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * Field names differ from the view ids they hold. For example, fangyuan_daxiao holds the room
 * counts in the view with id kaifashang_name, and fangyuan_mianji holds zxzk in the view with id
 * xiaoqu_type.
 */
public class ZLViewHolder extends BaseViewHolder<HouseRentListEntity.ResultBean.DataBean> {
    private Context mContext;
    ImageView fangyuan_img;
    TextView fangyuan_title;
    TextView fangyuan_dizhi;
    TextView fangyuan_daxiao;
    TextView fangyuan_mianji;
    TextView fangyuan_jiaqian;
    RelativeLayout intentLayout;

    /**
     * super inflates the layout into the parent. The context is kept separately for Glide, intents
     * and toasts.
     */
    public ZLViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_zl_fangyuan);
        this.mContext = context;
        fangyuan_img = $(R.id.xiaoqu_imgg);
        fangyuan_title = $(R.id.xiaoqu_name);
        fangyuan_dizhi = $(R.id.fangyuan_dizhi);
        fangyuan_daxiao = $(R.id.kaifashang_name);
        fangyuan_mianji = $(R.id.xiaoqu_type);
        fangyuan_jiaqian = $(R.id.fangyuan_jiaqian);
        intentLayout = $(R.id.intentLayout);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(final HouseRentListEntity.ResultBean.DataBean person) {
        // Only the first image is shown. A null or empty img list throws before into() and is
        // caught, so the view shows the default image.
        try {
            Glide.with(mContext)
                    .load("https://www.housing.example/files/"+person.getImg().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(fangyuan_img);
        }catch (Exception e){
            e.printStackTrace();
            fangyuan_img.setImageResource(R.mipmap.default_img);
        }
        fangyuan_title.setText(person.getTitle());
        // The location line is area, a dash, xqName, three spaces, then cx; for example "A", "B"
        // and "C" give "A-B   C".
        fangyuan_dizhi.setText(person.getArea()+"-"+person.getXqName()+"   "+person.getCx());
        String js = person.getJs();
        String jt = person.getJt();
        String jw = person.getJw();
        String mj = person.getMj()+"";
        // js "3", jt "2" and jw "1" give "3室2厅1卫". A null count is shown as the text "null".
        fangyuan_daxiao.setText(js+"室"+jt+"厅"+jw+"卫");
        fangyuan_mianji.setText(person.getZxzk());
        // "#.0" rounds with HALF_EVEN to one decimal, so "2.25" gives "2.2". A non-numeric or null
        // sj clears the price text.
        try {
            //四舍五入保留小数
            double price = Double.parseDouble(person.getSj());
            DecimalFormat df = new DecimalFormat("#.0");
            //显示的输出格式
            String format = df.format(price);
            fangyuan_jiaqian.setText(format);
        }catch (Exception e){
            e.printStackTrace();
            // Clearing the text stops a recycled row from showing the previous bean's price.
            fangyuan_jiaqian.setText("");
        }

        intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null delete value throws on tap, since equals is called on it.
                String aDelete = person.getDelete();
                if (aDelete.equals("0")){
                    Intent intent = new Intent(mContext, ActivityZlMore.class);
                    intent.putExtra("intentKey", person.getId());
                    mContext.startActivity(intent);
                }else {
                    // Any value other than "0" shows a toast saying the listing is no longer
                    // valid, and no screen opens.
                    ToastUtils.showToast(mContext,"此房源信息已失效！");
                }
            }
        });
    }
}
