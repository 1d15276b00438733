/*
 * Shows entries as tappable rows in a RecyclerView, each labelled with the entry's getYwmc text.
 * Tapping a row returns that entry's id and name to the hosting activity as a result and closes
 * the activity. The click reads the entry again from the list at the position captured when the
 * row was bound.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.YwlistEntity;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import java.util.List;

public class WangshangyuyueTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<YwlistEntity.ResultBean> datas;
    private LayoutInflater inflater;
    private Bundle bundle;


    /**
     * The context is kept both to build the inflater and to act later as the activity that
     * receives the chosen row's result.
     */
    public WangshangyuyueTypeAdapter(Context context, List<YwlistEntity.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout params declared on the item's root are not
        // applied.
        return new Viewholder(inflater.inflate(R.layout.item_wangshangyuyue_type, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Viewholder viewholder = (Viewholder) holder;

        viewholder.type_text.setText(datas.get(position).getYwmc());
        viewholder.click_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values come from the same entry, looked up at click time by the bound
                // position.
                String yywlId = datas.get(position).getId();
                String yywlStr = datas.get(position).getYwmc();
                // If the adapter was built with a non-activity context, the tap does nothing.
                if (Activity.class.isInstance(context)) {
                    MyBaseActivity activity = (MyBaseActivity)context;
                    Intent intent = new Intent();
                    intent.putExtra("yy_typeStr", yywlStr);
                    intent.putExtra("yy_typeId", yywlId);
                    // The caller gets result code 100 with the extras "yy_typeStr" (name) and
                    // "yy_typeId" (id), and myFinish then closes this screen.
                    activity.setResult(100,intent);
                    activity.myFinish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return datas == null ? 0 : datas.size();
    }

    private class Viewholder extends RecyclerView.ViewHolder {
        private LinearLayout click_type;
        private TextView type_text;

        public Viewholder(View view) {
            super(view);

            click_type = view.findViewById(R.id.click_type);
            type_text = view.findViewById(R.id.type_text);
        }

        public LinearLayout getClick_type() {
            return click_type;
        }

        public TextView getType_text() {
            return type_text;
        }
    }
}
