package com.renrato.app_dbc1.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.mywidget.NoNetworkPopupWindow;
import com.renrato.app_dbc1.ui.ActivityLogin;

/**
 * Fragment base class: the no-network popup whose retry reloads this fragment, and the login dialog of its activity.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    private NoNetworkPopupWindow noNetworkPopup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void showNetWorkErrorPopup() {
        // Requests that fail together show one popup, whose retry reloads them all.
        if (getActivity() == null || (noNetworkPopup != null && noNetworkPopup.isShowing())) {
            return;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_no_network, null);
        noNetworkPopup = new NoNetworkPopupWindow(contentView, getActivity());
        noNetworkPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        noNetworkPopup.setCallBack(() -> refreshData());
    }

    /**
     * The login dialog of a tab: unlike an activity's, it leaves the screen that hosts the tab open under the login.
     */
    public void showLoginDailog(final Activity activity, final Class<?> nextClass) {
        if (activity == null) {
            return;
        }
        new MaterialDialog.Builder(activity)
                .content("您还未登陆，是否去登陆？")
                .positiveText("登录")
                .negativeText("取消")
                .positiveColor(getResources().getColor(R.color.orange))
                .negativeColor(getResources().getColor(R.color.orange))
                .onPositive((dialog, which) -> startActivity(new Intent(activity, ActivityLogin.class).putExtra("nextClass", nextClass)))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Called by the no-network popup's retry; subclasses reload here.
     */
    public void refreshData() {
    }
}
