/*
 * Lists the cqzh value of each InfosBean as a text row. Each inflated row goes through
 * ScreenAdapterTools.loadView before the holder looks up its text view. A tap on that text hands
 * the position and the full list to the MyCqzhListener, if one is set.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.MyCqzhListener;
import com.renrato.app_dbc1.bean.CqzhListEntity;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class MySellHouseCqzhAdapter extends RecyclerView.Adapter {

    private List<CqzhListEntity.ResultBean.InfosBean> datas;
    private Context context;
    private LayoutInflater inflater;

    public MySellHouseCqzhAdapter(List<CqzhListEntity.ResultBean.InfosBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sellhouse_cqzh, parent, false);
        // Runs once per created view rather than per bind, so a reused row is not processed again.
        ScreenAdapterTools.getInstance().loadView(view);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Viewholder viewholder = (Viewholder) holder;
        viewholder.cqzh_data.setText(datas.get(position).getCqzh());
        // Only the text view takes taps, not the whole row, and the position passed is the one
        // captured at bind time.
        viewholder.cqzh_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCqzhItemClick(position, datas);
                }
            }
        });
    }

    private MyCqzhListener listener;

    public void setMyCqzhListener(MyCqzhListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    private class Viewholder extends RecyclerView.ViewHolder {

        private TextView cqzh_data;

        public Viewholder(View itemView) {
            super(itemView);
            cqzh_data = itemView.findViewById(R.id.cqzh_data);
        }
    }
}
