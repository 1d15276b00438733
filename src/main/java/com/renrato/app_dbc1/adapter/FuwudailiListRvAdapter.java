/*
 * Binds rows from a list of string-keyed maps, each row showing title, body and date values looked
 * up under fixed keys. Clicks are wired once per holder and forwarded with the clicked position to
 * an optional MyRvItemClickListener.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.MyRvItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class FuwudailiListRvAdapter extends RecyclerView.Adapter {
    /**
     * Each map must hold String values under the three fuwudaili_ keys; any other value type fails
     * the cast in onBindViewHolder, and a missing key passes null to setText.
     */
    private ArrayList<HashMap<String, Object>> listItem;
    private LayoutInflater inflater;
    //    listener为接口
    private MyRvItemClickListener listener;
    private Context context;

    class Viewholder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView date;
        private TextView body;

        public Viewholder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.fuwudaili_title);
            date = itemView.findViewById(R.id.fuwudaili_date);
            body = itemView.findViewById(R.id.fuwudaili_body);
            // Attached in the holder constructor, so each created view gets its listener once
            // rather than on every bind, and the position is looked up at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
//                        listener用getPosition()方法获得当前点击的条目位置
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getDate() {
            return date;
        }

        public TextView getBody() {
            return body;
        }
    }

    public FuwudailiListRvAdapter(Context context, final ArrayList<HashMap<String, Object>> listItem) {
        inflater = LayoutInflater.from(context);
        this.listItem = listItem;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's root layout params are not applied at
        // inflation.
        return new Viewholder(inflater.inflate(R.layout.item_fuwudaili_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder vh = (Viewholder) holder;
        vh.getTitle().setText((String) listItem.get(position).get("fuwudaili_title"));
        vh.getBody().setText((String) listItem.get(position).get("fuwudaili_body"));
        vh.getDate().setText((String) listItem.get(position).get("fuwudaili_date"));
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since its size is read directly.
        return listItem.size();
    }

    //    接口方法
    public void setOnItemClickListener(MyRvItemClickListener listener) {
        // Can be set after the adapter is attached, because the field is read on every click; with
        // no listener set, clicks are ignored.
        this.listener = listener;
    }

}
