/*
 * Renders service menu entries, each an icon and a name, and reports taps to a registered listener
 * as a jump key. Binding sets the name, loads the icon from the remote files path, and swaps in a
 * bundled icon for entries labelled "更多". On a tap, the last position always reports "更多" and
 * every other position reports its entry id. A separate helper shows a login prompt that, when
 * confirmed, opens the login screen and passes along the class to continue to.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.OnItemIconJumpClickListener;
import com.renrato.app_dbc1.bean.ServiceMenuEntity;
import com.renrato.app_dbc1.ui.ActivityLogin;
import com.bumptech.glide.Glide;

import java.util.List;

public class FragmentMainIconAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> myMainIconData;
    /**
     * Holds the jump key computed on the latest click; it is shared by all rows and overwritten on
     * each tap.
     */
    private String jumpLayout = "";
    /**
     * Optional; when it is null, taps still compute a key but report nothing.
     */
    private OnItemIconJumpClickListener listener;

    private LayoutInflater inflater;

    public FragmentMainIconAdapter(Context context, List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> myMainIconData) {
        this.context = context;
        this.myMainIconData = myMainIconData;
        inflater = LayoutInflater.from(context);
    }

    public void showLoginDailog(Context context, Class<?> nextClass) {
        // A null context returns silently without showing the dialog.
        if (context == null) {
            return;
        }
        new MaterialDialog.Builder(context)
                .content("您还未登陆，是否去登陆？")
                .positiveText("是")
                .negativeText("否")
                .positiveColor(this.context.getResources().getColor(R.color.orange))
                .negativeColor(this.context.getResources().getColor(R.color.orange))
                .onPositive((dialog1, which) -> {
                    // The passed context builds the intent, but the adapter's own context starts
                    // it and supplies the button colours; the target class goes in as a
                    // Serializable extra under "nextClass".
                    Intent intent = new Intent(context, ActivityLogin.class);
                    intent.putExtra("nextClass", nextClass);
                    this.context.startActivity(intent);
                })
                .onNegative((dialog1, which) -> dialog1.dismiss())
                .show();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(inflater.inflate(R.layout.item_main_icon, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Viewholder viewholder = (Viewholder) holder;
        viewholder.serviceText.setText(myMainIconData.get(position).getName());
        Glide.with(context)
                .load("https://www.housing-portal.example/files/" + myMainIconData.get(position).getIcon())
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(viewholder.serviceIcon_img);
        // Checks the text just written, so for an entry named "更多" the remote icon load is
        // replaced by the bundled drawable in the same view.
        if (viewholder.serviceText.getText().toString().equals("更多")) {
            Glide.with(context)
                    .load(R.mipmap.gengduo)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(viewholder.serviceIcon_img);
        }
        // The handler captures the position from this bind rather than reading the holder's
        // current adapter position.
        viewholder.button_icon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last entry reports "更多" whatever its own id, so the trailing item acts as
                // the more button even if its name differs.
                if (position == myMainIconData.size() - 1) {
                    jumpLayout = "更多";
                } else {
                    jumpLayout = myMainIconData.get(position).getId();
                }
                if (listener != null) {
                    listener.onItemIconJumpClickListener(jumpLayout);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return myMainIconData == null ? 0 : myMainIconData.size();
    }

    /**
     * 设置recyclerview的item的点击事件，并给调用者使用
     * 功能描述：该方法主要是设置给外部调用用使用
     */
    public void setOnItemIconJumpClickListener(OnItemIconJumpClickListener listener) {
        // Replaces any earlier listener, so only one listener receives clicks.
        this.listener = listener;
    }

    private class Viewholder extends RecyclerView.ViewHolder {
        private ImageView serviceIcon_img;
        private TextView serviceText;
        private RelativeLayout button_icon_layout;

        public Viewholder(View itemView) {
            super(itemView);
            serviceIcon_img = itemView.findViewById(R.id.serviceIcon_img);
            serviceText = itemView.findViewById(R.id.serviceText);
            button_icon_layout = itemView.findViewById(R.id.button_icon_layout);
        }

        public ImageView getServiceIcon_img() {
            return serviceIcon_img;
        }

        public TextView getServiceText() {
            return serviceText;
        }
    }
}
