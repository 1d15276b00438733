/*
 * Fills a recycler list of news entries from string-keyed maps, one per row, setting image, title,
 * body, publisher and date text. Rows are inflated without a parent, and a nested holder finds the
 * views once. The holder forwards row clicks, with the position, to the listener set through
 * setOnItemClickListener, and skips the call while none is set. Only rows at positions 0 and 1
 * show their image.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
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

public class MenuNewsAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private ArrayList<HashMap<String, Object>> listItem;
    private MyRvItemClickListener listener;
    private Context context;

    public MenuNewsAdapter(Context context, ArrayList<HashMap<String, Object>> listItem) {
        inflater=LayoutInflater.from(context);
        this.listItem=listItem;
        this.context=context;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Viewholder(inflater.inflate(R.layout.item_menu_news,null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Viewholder viewholder= (Viewholder) viewHolder;
        // The value under "menu_news_img" is unboxed to an int resource id, so every row needs it,
        // even one whose image is hidden below.
        viewholder.menu_news_img.setImageResource((int) listItem.get(i).get("menu_news_img"));
        viewholder.menu_nes_title.setText((String) listItem.get(i).get("menu_nes_title"));
        viewholder.menu_news_body.setText((String) listItem.get(i).get("menu_news_body"));
        viewholder.menu_faburen.setText((String) listItem.get(i).get("menu_faburen"));
        viewholder.menu_news_data.setText((String) listItem.get(i).get("menu_news_data"));
        // only the first two items show an image
        if (i>1){
            viewholder.menu_news_img.setVisibility(View.GONE);
        }else{
            // Resetting to VISIBLE is needed because a holder recycled from position 2 or later
            // arrives with its image gone.
            viewholder.menu_news_img.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    private class Viewholder extends RecyclerView.ViewHolder{

        private ImageView menu_news_img;
        private TextView menu_nes_title;
        private TextView menu_news_body;
        private TextView menu_faburen;
        private TextView menu_news_data;

        public Viewholder(View itemView) {
            super(itemView);
            // Views are found under ids shared with other item layouts, such as xiaoqu_imgg and
            // fangyuan_jiaqian.
            menu_news_img=itemView.findViewById(R.id.xiaoqu_imgg);
            menu_nes_title=itemView.findViewById(R.id.xiaoqu_name);
            menu_news_body=itemView.findViewById(R.id.menu_news_body);
            menu_faburen=itemView.findViewById(R.id.kaifashang_name);
            menu_news_data=itemView.findViewById(R.id.fangyuan_jiaqian);
            // Set once per holder; it reads the listener field at click time, so
            // setOnItemClickListener still takes effect after rows exist.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.onItemClick(view,getPosition());
                    }
                }
            });
        }

        public ImageView getMenu_news_img() {
            return menu_news_img;
        }

        public TextView getMenu_nes_title() {
            return menu_nes_title;
        }

        public TextView getMenu_news_body() {
            return menu_news_body;
        }

        public TextView getMenu_faburen() {
            return menu_faburen;
        }

        public TextView getMenu_news_data() {
            return menu_news_data;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks off.
     */
    public void setOnItemClickListener(MyRvItemClickListener listener) {
        this.listener=listener;
    }
}
