/*
 * Shows a message list built from string-keyed maps, one map per row, and reports row taps to a
 * listener set through setOnItemClickListener. The holder attaches its click handler once at
 * creation. onBindViewHolder only copies map values into the views.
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

public class ToolsMsgAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ArrayList<HashMap<String, Object>> listItem;
    private Context context;

    public ToolsMsgAdapter(Context context, ArrayList<HashMap<String, Object>> listItem) {
        this.inflater = LayoutInflater.from(context);
        this.listItem = listItem;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {



        return new Viewholder(inflater.inflate(R.layout.item_tools_msg_list,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder=(Viewholder)holder;

        // Each map needs an Integer drawable resource under user_avatar and Strings under the
        // other four keys. A missing avatar key gives null, which throws when unboxed, and a value
        // of another type throws on the cast.
        viewholder.getUser_avatar().setImageResource((Integer) listItem.get(position).get("user_avatar"));
        viewholder.getUser_name().setText((String) listItem.get(position).get("user_name"));
        viewholder.getMsg_time().setText((String) listItem.get(position).get("msg_time"));
        viewholder.getMsg_txt().setText((String) listItem.get(position).get("msg_txt"));
        viewholder.getHongdian().setText((String) listItem.get(position).get("hongdian"));
    }

    @Override
    public int getItemCount() {
        // Counts rows straight from listItem, so the list passed to the constructor must not be
        // null.
        return listItem.size();
    }
    class Viewholder extends RecyclerView.ViewHolder {
        private ImageView user_avatar;
        private TextView user_name;
        private TextView msg_time;
        private TextView msg_txt;
        private TextView hongdian;

        public Viewholder(View view) {
            super(view);
            user_avatar = view.findViewById(R.id.user_avatar);
            user_name = view.findViewById(R.id.user_name);
            msg_time = view.findViewById(R.id.msg_time);
            msg_txt = view.findViewById(R.id.msg_txt);
            hongdian = view.findViewById(R.id.hongdian);

            // Each holder gets one handler. It asks for the holder's position at tap time, so a
            // reused holder reports the row it currently shows. Taps are ignored while no listener
            // is set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
        public ImageView getUser_avatar() {
            return user_avatar;
        }

        public TextView getUser_name() {
            return user_name;
        }

        public TextView getMsg_time() {
            return msg_time;
        }

        public TextView getMsg_txt() {
            return msg_txt;
        }

        public TextView getHongdian() {
            return hongdian;
        }
    }
    /**
     * Read on every tap, so a listener set or replaced after rows are bound takes effect at once.
     */
    private MyRvItemClickListener listener;
    public void setOnItemClickListener(MyRvItemClickListener listener){
        this.listener = listener;
    }
}
