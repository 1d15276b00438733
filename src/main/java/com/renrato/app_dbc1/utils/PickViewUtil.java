package com.renrato.app_dbc1.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renrato.app_dbc1.bean.PickViewTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部滚轮选择: one wheel listing the options' names; confirming hands the chosen index back.
 */
public class PickViewUtil {

    /**
     * Called with the confirm view and the index of the chosen option in the list that was shown.
     */
    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    /**
     * Shows a one-wheel picker over {@code list} (each option shown by its name).
     */
    public static void alertBottomWheelOption(Context context, List<PickViewTypeBean> list, final OnWheelViewClick click) {
        List<String> names = new ArrayList<>();
        for (PickViewTypeBean bean : list) {
            names.add(bean.getName());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (click != null && options1 < names.size()) {
                    click.onClick(v, options1);
                }
            }
        }).build();
        pickerView.setPicker(names);
        pickerView.show();
    }
}
