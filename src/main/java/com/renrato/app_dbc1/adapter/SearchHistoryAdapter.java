/*
 * ListView adapter that shows search history strings, one row per string, each with a title and a
 * delete icon. Each bind stores the row's position as the icon's tag. One shared listener reads
 * that tag back and passes the position to the OnDelClickListener that the caller registers, and
 * the caller then handles the removal.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;

import java.util.List;

/**
 * Description: 搜索历史
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public SearchHistoryAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;

    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its views cached in a ViewHolder tag only when no recycled
        // view is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_search_history_item, null);
            viewHolder = new ViewHolder();
            viewHolder.titleTextView = convertView.findViewById(R.id.titleTextView);
            viewHolder.delIcon = convertView.findViewById(R.id.delImageView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The tag is reset on every bind because a recycled row may now stand for a different
        // position.
        viewHolder.delIcon.setTag(position);
        viewHolder.delIcon.setOnClickListener(delOnClickListener);

        if (mList != null && mList.size() > 0) {
            viewHolder.titleTextView.setText(mList.get(position));
        }
        return convertView;
    }

    private View.OnClickListener delOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This turns the tag back into an int. setOnDelClickListener must have been called
            // before any tap.
            int tag = Integer.parseInt(v.getTag().toString());
            onDelClickListener.onItemClick(v, tag);
        }
    };

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    private OnDelClickListener onDelClickListener;

    public interface OnDelClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder {
        TextView titleTextView;
        ImageView delIcon;
    }


}
