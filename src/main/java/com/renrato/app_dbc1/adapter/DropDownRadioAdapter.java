package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.MDictionary;

import java.util.List;

/**
 * Single-choice list of dictionary entries for a drop-down filter panel (area, order). The checked row is drawn in the
 * highlight colour; row 0 (the "no filter" entry) is checked until setCheckItem picks another.
 */
public class DropDownRadioAdapter extends BaseAdapter {
    private Context mContext;
    private List<MDictionary> mList;
    private int checkItemPosition = 0;

    public DropDownRadioAdapter(Context context, List<MDictionary> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Marks the row at this position as the chosen one and redraws the list.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drop_down_radio, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTextView = convertView.findViewById(R.id.tv_drop_down_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameTextView.setText(mList.get(position).getName());
        // Set on every bind because row views are reused.
        boolean checked = position == checkItemPosition;
        viewHolder.nameTextView.setTextColor(mContext.getResources().getColor(checked ? R.color.orange : R.color.commin_item_font_color));
        viewHolder.nameTextView.setBackgroundColor(mContext.getResources().getColor(checked ? R.color.pickerview_bg_topbar : R.color.white));
        return convertView;
    }

    public static class ViewHolder {
        TextView nameTextView;
    }
}
