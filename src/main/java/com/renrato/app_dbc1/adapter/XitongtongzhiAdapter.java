/*
 * Shows system notice rows from a list of maps; each row reads an image resource and three texts
 * under fixed keys. Each holder attaches one click handler when it is created. That handler reads
 * the adapter's listener only at click time, so a listener set later still receives clicks, along
 * with the holder's current position.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.MyRvItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class XitongtongzhiAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Each map must hold an Integer resource id under xitongtongzhi_img and strings under the
     * three text keys; any other type there makes the casts in onBindViewHolder throw
     * ClassCastException.
     */
    private ArrayList<HashMap<String, Object>> listItem;
    private MyRvItemClickListener listener;

    public XitongtongzhiAdapter(Context context, ArrayList<HashMap<String, Object>> listItem) {
        this.inflater = LayoutInflater.from(context);
        this.listItem = listItem;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_xitongtongzhi_msg, null);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder) holder;
        // A missing image key gives null, and unboxing it for setImageResource throws
        // NullPointerException.
        viewholder.xitongtongzhi_img.setImageResource((Integer) listItem.get(position).get("xitongtongzhi_img"));
        viewholder.xitongtongzhi_txt.setText((String) listItem.get(position).get("xitongtongzhi_txt"));
        viewholder.xitongtongzhi_date.setText((String) listItem.get(position).get("xitongtongzhi_date"));
        viewholder.xitongtongzhi_msg_txt.setText((String) listItem.get(position).get("xitongtongzhi_msg_txt"));
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, read on each call, so changes to the list appear once
        // the adapter is notified.
        return listItem.size();
    }

    public void setOnItemClickListener(MyRvItemClickListener listener) {
        this.listener = listener;
    }

    class Viewholder extends RecyclerView.ViewHolder {
        private ImageView xitongtongzhi_img;
        private TextView xitongtongzhi_txt, xitongtongzhi_date, xitongtongzhi_msg_txt;

        public ImageView getXitongtongzhi_img() {
            return xitongtongzhi_img;
        }

        public TextView getXitongtongzhi_txt() {
            return xitongtongzhi_txt;
        }

        public TextView getXitongtongzhi_date() {
            return xitongtongzhi_date;
        }

        public TextView getXitongtongzhi_msg_txt() {
            return xitongtongzhi_msg_txt;
        }

        public Viewholder(View view) {
            super(view);
            xitongtongzhi_img = view.findViewById(R.id.xitongtongzhi_img);
            xitongtongzhi_txt = view.findViewById(R.id.xitongtongzhi_txt);
            xitongtongzhi_date = view.findViewById(R.id.xitongtongzhi_date);
            xitongtongzhi_msg_txt = view.findViewById(R.id.xitongtongzhi_msg_txt);
            // The handler is set once per holder, not on each bind; getPosition gives the position
            // RecyclerView tracks for this holder, so the listener receives the row shown at click
            // time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }


}
