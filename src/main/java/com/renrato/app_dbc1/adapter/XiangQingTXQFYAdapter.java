/*
 * Fills rows of SamehomeBean items in the same way XiangQingTJFYAdapter fills its items. Each bind
 * sets the default image first, then the item's first image, the address, the js/jt/jw and area
 * text, and a price with one decimal when it parses. A click opens ActivityHMore with the item's
 * id. A null list counts as zero rows. Both adapters inflate item_txq_fangyuan, so their holders
 * bind the same view ids.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HMoreEntity;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class XiangQingTXQFYAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<HMoreEntity.ResultBean.SamehomeBean> datas;
    private Context context;

    public XiangQingTXQFYAdapter(Context context, List<HMoreEntity.ResultBean.SamehomeBean> datas) {
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a fresh inflate of the row layout; its views are looked up once, in the
        // Viewholder constructor.
        View view = inflater.inflate(R.layout.item_txq_fangyuan, null);
        return new Viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates Viewholder instances.
        Viewholder viewholder = (Viewholder) holder;
        Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
        // The default goes in before any load, so a recycled holder does not keep showing another
        // row's picture.
        viewholder.fangyuan_img.setImageDrawable(drawable);
        final HMoreEntity.ResultBean.SamehomeBean samehomeBean = datas.get(position);
        // Only the first image is used; a null or empty image list loads the default resource
        // instead.
        if (samehomeBean.getImg() != null && !samehomeBean.getImg().isEmpty()) {
            Glide.with(context)
                    .load("https://www.property.example/images/" + samehomeBean.getImg().get(0).getFilePath())
                    .into(viewholder.fangyuan_img);
        } else {
            Glide.with(context)
                    .load(R.mipmap.default_img)
                    .into(viewholder.fangyuan_img);
        }
        viewholder.fangyuan_title.setText(samehomeBean.getTitle());

        // For example, the values A, B and C give "A-B|C"; string concatenation shows a null part
        // as the word null.
        viewholder.fangyuan_dizhi.setText(samehomeBean.getDistrict() + "-" + samehomeBean.getAddr() + "|" + samehomeBean.getCx());
        String js = samehomeBean.getJs();
        String jt = samehomeBean.getJt();
        String jw = samehomeBean.getJw();

        // Appending an empty string turns the area into text whatever its type; a null area
        // becomes the word null.
        String area = samehomeBean.getArea() + "";
        // For js 2, jt 1 and jw 1 this shows 2室1厅1卫.
        viewholder.fangyuan_daxiao.setText(js + "室" + jt + "厅" + jw + "卫");
        viewholder.fangyuan_mianji.setText(area + "㎡");
        String price = samehomeBean.getPrice();
        // A non-empty price that parses as a double is formatted; other text is shown as
        // returned. An empty or null price clears the view's text.
        if (!TextUtils.isEmpty(price)) {
            try {
                double doubleprice = Double.parseDouble(price);
                //转换为字符串的格式
                DecimalFormat df = new DecimalFormat("#.0");
                // One fraction digit is kept and no leading zero is added: "80" shows "80.0" and
                // "0.5" shows ".5".
                price = df.format(doubleprice);
            } catch (NumberFormatException e) {
                // keep the price text as returned
            }
            viewholder.fangyuan_jiaqian.setText(price);
        } else {
            // Clearing the text keeps a reused holder from showing the previous row's price.
            viewholder.fangyuan_jiaqian.setText("");
        }
        // The listener is replaced on every bind and captures this row's item, so the detail
        // opened under intentKey belongs to the row bound last.
        viewholder.intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityHMore.class);
                intent.putExtra("intentKey", samehomeBean.getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Holds the row's views, found once at creation. The adapter reads the private fields
     * directly, as Java allows within the enclosing class, and the getters return the same
     * references.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        private ImageView fangyuan_img;

        public TextView getFangyuan_dizhi() {
            return fangyuan_dizhi;
        }

        public ImageView getFangyuan_img() {
            return fangyuan_img;
        }

        public TextView getFangyuan_title() {
            return fangyuan_title;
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

        private TextView fangyuan_title, fangyuan_dizhi, fangyuan_daxiao, fangyuan_mianji, fangyuan_jiaqian;

        public RelativeLayout getIntentLayout() {
            return intentLayout;
        }

        private RelativeLayout intentLayout;


        public Viewholder(View view) {
            super(view);
            // Field names differ from the layout ids: the js/jt/jw text goes to kaifashang_name
            // and the area text to xiaoqu_type.
            fangyuan_dizhi = view.findViewById(R.id.fangyuan_dizhi);
            fangyuan_img = view.findViewById(R.id.xiaoqu_imgg);
            fangyuan_title = view.findViewById(R.id.xiaoqu_name);
            fangyuan_daxiao = view.findViewById(R.id.kaifashang_name);
            fangyuan_mianji = view.findViewById(R.id.xiaoqu_type);
            fangyuan_jiaqian = view.findViewById(R.id.fangyuan_jiaqian);
            intentLayout = view.findViewById(R.id.intentLayout);
        }
    }
}
