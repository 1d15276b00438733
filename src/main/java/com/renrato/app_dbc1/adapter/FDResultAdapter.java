/*
 * Shows a repayment schedule as a list, one row per period, built from parallel string arrays
 * supplied by the caller. Row i reads index i of the time, capital, interest, monthly-payment and
 * remaining-principal arrays. Each of those arrays must therefore be at least as long as the time
 * array, which alone sets the row count. Every twelfth row also shows a year header.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.app_dbc1.R;

public class FDResultAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Period labels; their length is the item count, and a null entry suppresses the year header
     * on its row.
     */
    private String[] timeStrings;
    private String[] capitalStrings;
    private String[] interestStrings;
    private String[] monthPayStrings;
    private String[] nokoruPayString;
    private String[] yearStrings;


    private LayoutInflater inflater;

    public FDResultAdapter(Context context, String[] time, String[] capital, String[] interest, String[] monthPay, String[] nokoruPay, String[] year) {
        this.context = context;
        this.timeStrings = time;
        this.capitalStrings = capital;
        this.interestStrings = interest;
        this.monthPayStrings = monthPay;
        this.nokoruPayString = nokoruPay;
        this.yearStrings = year;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, so the root layout params from the item XML are not resolved
        // against the RecyclerView.
        return new Viewholder(inflater.inflate(R.layout.item_calculate_fd, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder) holder;
        viewholder.qishu_data.setText(timeStrings[position]);
        viewholder.yuegongbenjin_data.setText(capitalStrings[position]);
        viewholder.yuegonglixi_data.setText(interestStrings[position]);
        viewholder.yuegong_data.setText(monthPayStrings[position]);
        viewholder.shengyubenjin_data.setText(nokoruPayString[position]);
        // Rows 0, 12, 24 and so on start a year; position 12 gives number 2 and the header "第2年".
        // Other rows hide the header explicitly because a recycled holder may still have it
        // visible.
        if (position % 12 == 0) {
            int number = (position / 12) + 1;
            viewholder.year.setVisibility(View.VISIBLE);
            viewholder.year.setText("第" + number + "年");
            //第几期
            if (timeStrings[position] == null) {
                // Overrides the visibility set just above: a null period entry hides the header
                // even on a year-start row.
                viewholder.year.setVisibility(View.GONE);
            } else {
                viewholder.year.setVisibility(View.VISIBLE);
            }
        } else {
            viewholder.year.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return timeStrings.length;
    }

    private class Viewholder extends RecyclerView.ViewHolder {

        TextView qishu_data;
        TextView yuegongbenjin_data;
        TextView yuegonglixi_data;
        TextView yuegong_data;
        TextView shengyubenjin_data;
        TextView year;

        public Viewholder(View itemView) {
            super(itemView);
            qishu_data = itemView.findViewById(R.id.qishu_data);
            yuegongbenjin_data = itemView.findViewById(R.id.yuegongbenjin_data);
            yuegonglixi_data = itemView.findViewById(R.id.yuegonglixi_data);
            yuegong_data = itemView.findViewById(R.id.yuegong_data);
            shengyubenjin_data = itemView.findViewById(R.id.shengyubenjin_data);
            year = itemView.findViewById(R.id.year);
        }
    }
}
