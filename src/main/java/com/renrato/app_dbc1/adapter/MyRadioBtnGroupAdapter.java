/*
 * Renders a list of KeyValuePair options in one of three looks chosen at construction: color
 * blocks (the default), radio buttons or check boxes. The same style field picks the layout in
 * onCreateViewHolder and the holder cast in onBindViewHolder. Because only the constructors set
 * the field, the two always agree. Each row shows the option's name and selected flag. A tap only
 * forwards the position and holder to the listener, and the adapter never changes a selected flag
 * itself, so the listener must update the flags and refresh the adapter.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.KeyValuePair;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 支持色块、单选按钮、复选框三种样式的选项适配器
 */
public class MyRadioBtnGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<KeyValuePair> list;
    /**
     * Only the constructors set this; any value other than 1 or 2 falls back to the block layout
     * and holder.
     */
    private int style;  //styled：单选 复选 块

    /**
     * block ：块
     * radio button ：单选按钮
     * check box：复选框
     */
    public static final int STYLE_COLOR_BLOCKS = 0;
    public static final int STYLE_RADIO_BUTTON = 1;
    public static final int STYLE_CHECK_BOX = 2;


    /**
     * An empty annotation with source retention; it carries no list of allowed values and is
     * dropped from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {
    }

    public List<KeyValuePair> getList() {
        return list;
    }

    /**
     * Swaps the list reference without notifying, so the caller must call a notify method for the
     * rows to redraw.
     */
    public void setList(List<KeyValuePair> list) {
        this.list = list;
    }

    /**
     * Starts with an empty list, so getItemCount returns 0 until setList is called.
     */
    public MyRadioBtnGroupAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        style = STYLE_COLOR_BLOCKS;
    }

    public MyRadioBtnGroupAdapter(Context context, int style) {
        this.context = context;
        list = new ArrayList<>();
        this.style = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (style == STYLE_RADIO_BUTTON) {
            return new RadioBtnGroupHolder(LayoutInflater.from(context)
                    .inflate(R.layout.common_item_radiobutton_group, parent, false));
        } else if (style == STYLE_CHECK_BOX) {
            return new CheckBoxGroupHolder(LayoutInflater.from(context)
                    .inflate(R.layout.common_item_checkbox_group, parent, false));
        } else {
            return new BlocksBtnGroupHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_my_radio_button_group, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch must match the holder type created for the same style, or the cast fails.
        if (style == STYLE_RADIO_BUTTON) {
            RadioBtnGroupHolder radioBtnGroupHolder = (RadioBtnGroupHolder) holder;
            radioBtnGroupHolder.itemNameView.setText(list.get(position).getName());
            KeyValuePair data = list.get(position);
            radioBtnGroupHolder.itemNameView.setChecked(data.isSelected());
            radioBtnGroupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the position captured at bind time, together with the holder.
                        mOnItemClickListener.onItemClick(position, holder);
                    }
                }
            });
        } else if (style == STYLE_CHECK_BOX) {
            CheckBoxGroupHolder checkBoxGroupHolder = (CheckBoxGroupHolder) holder;
            checkBoxGroupHolder.itemNameView.setText(list.get(position).getName());
            KeyValuePair data = list.get(position);
            checkBoxGroupHolder.itemNameView.setChecked(data.isSelected());
            checkBoxGroupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, holder);
                    }
                }
            });
        } else {
            BlocksBtnGroupHolder blocksBtnGroupHolder = (BlocksBtnGroupHolder) holder;
            blocksBtnGroupHolder.itemNameView.setText(list.get(position).getName());
            KeyValuePair data = list.get(position);
            blocksBtnGroupHolder.itemNameView.setChecked(data.isSelected());
            // Only block rows show clickability. A disallowed option gets the cannot-click
            // background, but its tap still reaches the listener, which must check isCanClick
            // itself.
            if (data.isCanClick()) {
                blocksBtnGroupHolder.itemNameView.setBackground(context.getResources().getDrawable(R.drawable.common_item_select_bg));
            } else {
                blocksBtnGroupHolder.itemNameView.setBackground(context.getResources().getDrawable(R.drawable.common_item_cannot_click_bg));
            }
            blocksBtnGroupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, holder);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RadioBtnGroupHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton itemNameView;

        public RadioBtnGroupHolder(View itemView) {
            super(itemView);
            // All three holders look up the same id, typed as the widget of their own layout.
            itemNameView = itemView.findViewById(R.id.radio_btn_item_name);
        }
    }

    class BlocksBtnGroupHolder extends RecyclerView.ViewHolder {
        CheckedTextView itemNameView;

        public BlocksBtnGroupHolder(View itemView) {
            super(itemView);
            itemNameView = itemView.findViewById(R.id.radio_btn_item_name);
        }
    }

    class CheckBoxGroupHolder extends RecyclerView.ViewHolder {
        AppCompatCheckBox itemNameView;

        public CheckBoxGroupHolder(View itemView) {
            super(itemView);
            itemNameView = itemView.findViewById(R.id.radio_btn_item_name);
        }
    }

    //条目点击的回调接口
    public interface OnItemClickListener {
        void onItemClick(int position, RecyclerView.ViewHolder holder);
    }

    //条目点击的回调，未设置时点击不做处理
    public OnItemClickListener mOnItemClickListener;

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


}
