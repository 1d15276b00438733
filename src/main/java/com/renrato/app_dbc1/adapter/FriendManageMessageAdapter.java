/*
 * Shows friend-request entries (FriendFuture) in a list, reusing row views through a ViewHolder
 * stored in the view tag. Every row gets the default avatar, the name and message, and a status
 * text whose wording, color and click behavior depend on the entry's type. Only incoming pending
 * requests get a clickable status: a tap asks FriendshipManagerPresenter to accept, and on success
 * the entry is marked decided and the list is refreshed.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.model.FriendFuture;
import com.renrato.app_dbc1.presenter.FriendshipManagerPresenter;
import com.renrato.app_dbc1.ui.im.CircleImageView;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFutureFriendType;

import java.util.List;

public class FriendManageMessageAdapter extends ArrayAdapter<FriendFuture> {

    /**
     * Layout id from the constructor, inflated for each new row.
     */
    private int resourceId;
    /**
     * Fields rather than locals, so they hold whichever row getView handled last; each call
     * overwrites them before use.
     */
    private View view;
    private ViewHolder viewHolder;

    public FriendManageMessageAdapter(Context context, int resource, List<FriendFuture> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag, so the view lookups are skipped; a
        // new row is inflated and tagged once.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (CircleImageView) view.findViewById(R.id.avatar);
            viewHolder.name = view.findViewById(R.id.name);
            viewHolder.des = view.findViewById(R.id.description);
            viewHolder.status = view.findViewById(R.id.status);
            view.setTag(viewHolder);
        }

        Resources res = getContext().getResources();
        FriendFuture data = getItem(position);

        viewHolder.avatar.setImageResource(R.drawable.head_other);
        viewHolder.name.setText(data.getName());
        viewHolder.des.setText(data.getMessage());
        // The color and listener are reset before the switch because a recycled row may still have
        // the blue color and accept listener of an incoming request.
        viewHolder.status.setTextColor(res.getColor(R.color.text_gray1));
        viewHolder.status.setOnClickListener(null);

        switch (data.getType()) {
            case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:
                viewHolder.status.setText(res.getString(R.string.newfri_agree));
                viewHolder.status.setTextColor(res.getColor(R.color.text_blue1));
                viewHolder.status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FriendshipManagerPresenter.acceptFriendRequest(data.getIdentify(), new TIMValueCallBack<TIMFriendResult>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(TIMFriendResult timFriendResult) {
                                // The type is changed in place, and notifyDataSetChanged makes the
                                // next getView for this row take the decided branch.
                                data.setType(TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                break;
            // Outgoing pending and decided entries only get a text; types outside these three
            // cases get no status text set here.
            case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:
                viewHolder.status.setText(res.getString(R.string.newfri_wait));
                break;
            case TIM_FUTURE_FRIEND_DECIDE_TYPE:
                viewHolder.status.setText(res.getString(R.string.newfri_accept));
                break;
        }

        return view;
    }

    public class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView des;
        TextView status;
    }
}
