package com.renrato.app_dbc1.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.mywidget.NoNetworkPopupWindow;

/**
 * Fragment base class: the no-network popup whose retry reloads this fragment, and the login dialog of its activity.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void showNetWorkErrorPopup() {
        if (getActivity() == null) {
            return;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_no_network, null);
        NoNetworkPopupWindow popupWidow = new NoNetworkPopupWindow(contentView, getActivity());
        popupWidow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWidow.setCallBack(() -> refreshData());
    }

    public void showLoginDailog(Activity activity, Class<?> nextClass) {
        if (activity instanceof NetworkBaseActivity) {
            ((NetworkBaseActivity) activity).showLoginDailog(activity, nextClass);
        }
    }

    /**
     * Called by the no-network popup's retry; subclasses reload here.
     */
    public void refreshData() {
    }
}
