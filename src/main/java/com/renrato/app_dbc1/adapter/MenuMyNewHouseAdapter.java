/*
 * Fills a recycler list of the user's new-house entries from string-keyed maps, one map per row,
 * copying each key's value into the matching view. Rows are inflated without a parent, and a
 * nested holder finds their views once. A click on a row goes, with the row's position, to the
 * listener set through setOnItemClickListener, and does nothing while none is set.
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

public class MenuMyNewHouseAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Each map needs a String under each text key and an Integer resource id under
     * "menu_news_img"; a missing image key makes the int cast fail during binding.
     */
    private ArrayList<HashMap<String, Object>> listItem;
    private MyRvItemClickListener listener;
    private Context context;

    public MenuMyNewHouseAdapter(Context context, ArrayList<HashMap<String, Object>> listItem) {
        inflater=LayoutInflater.from(context);
        this.listItem=listItem;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout root's parameters are not resolved against
        // the list.
        return new MenuMyNewHouseAdapter.Viewholder(inflater.inflate(R.layout.item_my_newhouse,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MenuMyNewHouseAdapter.Viewholder viewholder= (MenuMyNewHouseAdapter.Viewholder) viewHolder;

        viewholder.update_time.setText((String) listItem.get(i).get("update_time"));
        // The stored Integer is unboxed to a drawable or mipmap resource id.
        viewholder.menu_news_img.setImageResource((int)listItem.get(i).get("menu_news_img"));
        viewholder.home_status.setText((String) listItem.get(i).get("home_status"));
        viewholder.menu_nes_title.setText((String) listItem.get(i).get("menu_nes_title"));
        viewholder.menu_news_body.setText((String) listItem.get(i).get("menu_news_body"));
        viewholder.menu_faburen.setText((String) listItem.get(i).get("menu_faburen"));
        viewholder.menu_faburen2.setText((String) listItem.get(i).get("menu_faburen2"));
        viewholder.menu_news_data.setText((String) listItem.get(i).get("menu_news_data"));

    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * Can be called before or after rows are created, because each click reads this field at click
     * time.
     */
    public void setOnItemClickListener(MyRvItemClickListener listener) {
        this.listener=listener;
    }

    class Viewholder extends RecyclerView.ViewHolder {

        private TextView update_time;
        private ImageView menu_news_img;
        private TextView home_status;
        private TextView menu_nes_title;
        private TextView menu_news_body;
        private TextView menu_faburen;
        private TextView menu_faburen2;
        private TextView menu_news_data;

        public Viewholder(View itemView) {
            super(itemView);

            update_time=itemView.findViewById(R.id.update_time);
            // Several views use ids shared with other item layouts, for example the image under
            // xiaoqu_imgg and the last text under fangyuan_jiaqian.
            menu_news_img=itemView.findViewById(R.id.xiaoqu_imgg);
            home_status=itemView.findViewById(R.id.home_status);
            menu_nes_title=itemView.findViewById(R.id.xiaoqu_name);
            menu_news_body=itemView.findViewById(R.id.menu_news_body);
            menu_faburen=itemView.findViewById(R.id.kaifashang_name);
            menu_faburen2=itemView.findViewById(R.id.xiaoqu_type);
            menu_news_data=itemView.findViewById(R.id.fangyuan_jiaqian);
            // The listener is attached once per holder, not per bind, and reports the holder's
            // current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.onItemClick(view,getPosition());
                    }
                }
            });
        }

        public TextView getUpdate_time() {
            return update_time;
        }

        public ImageView getMenu_news_img() {
            return menu_news_img;
        }

        public TextView getHome_status() {
            return home_status;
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

        public TextView getMenu_faburen2() {
            return menu_faburen2;
        }

        public TextView getMenu_news_data() {
            return menu_news_data;
        }
    }
}
