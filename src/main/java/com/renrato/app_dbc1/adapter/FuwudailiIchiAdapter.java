/*
 * Lists top-level groups, one row per DataBean, each showing its label above a nested
 * RecyclerView. The nested list is built only when the label is tapped: it gets a vertical
 * LinearLayoutManager and a new FuwudailiNiAdapter over that bean's items.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.DailiDescEntity;
import com.renrato.app_dbc1.bean.DailiIchiEntity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import java.util.ArrayList;
import java.util.List;

public class FuwudailiIchiAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    private String auth = "";

    private List<DailiIchiEntity.ResultBean.DataBean> datas;
    private List<DailiDescEntity.ResultBean> niDatas;
    /**
     * Refers to the adapter of the most recently expanded row; each tap replaces it with a new
     * instance.
     */
    private FuwudailiNiAdapter niAdapter;

    private class Viewholder extends RecyclerView.ViewHolder {
        private TextView daili_itemname;
        private RecyclerView detilsDaili_rv;

        public Viewholder(View itemView) {
            super(itemView);
            daili_itemname = itemView.findViewById(R.id.daili_itemname);
            detilsDaili_rv = itemView.findViewById(R.id.detilsDaili_rv);
        }

        public TextView getDaili_itemname() {
            return daili_itemname;
        }

        public RecyclerView getDetilsDaili_rv() {
            return detilsDaili_rv;
        }
    }

    public FuwudailiIchiAdapter(Context context, List<DailiIchiEntity.ResultBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        getToken();
        niDatas = new ArrayList<>();
    }

    private void getToken() {
        auth = PreferenceCache.getToken();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(inflater.inflate(R.layout.item_fuwudaili_ichi_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only Viewholder.
        final Viewholder vh = (Viewholder) holder;
        vh.daili_itemname.setText(datas.get(position).getLable());
        // Every bind starts the row collapsed, whatever its earlier state.
        vh.detilsDaili_rv.setVisibility(View.GONE);
        vh.daili_itemname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested list is only ever made visible here. Binding hides it again, so a
                // recycled row starts collapsed.
                vh.detilsDaili_rv.setVisibility(View.VISIBLE);
                initNiRv(vh.detilsDaili_rv);
                // The position is read at click time rather than captured at bind, so the bean
                // matches the row even if items have moved since binding.
                niAdapter = new FuwudailiNiAdapter(context, datas.get(vh.getAdapterPosition()).getItems());
                vh.detilsDaili_rv.setAdapter(niAdapter);
            }
        });
    }

    private void initNiRv(RecyclerView rv) {
        // A fresh layout manager is set on every tap, replacing any earlier one on this nested
        // list.
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return datas == null ? 0 : datas.size();
    }

    private void getNiRvData() {
    }
}
