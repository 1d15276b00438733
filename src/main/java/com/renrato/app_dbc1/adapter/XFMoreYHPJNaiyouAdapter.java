/*
 * Binds comment rows, each showing the user's avatar, user name, content, score, date and like
 * count. A row whose getSfdz is "0" keeps the count view's original compound drawables, and
 * tapping the count sends a like request with the comment id and the stored token. On result code
 * "200" the shown count goes up by one, the bean is marked liked with its new count and the xf_dz
 * icon replaces the default one. Code "500" shows the server message, and code "505" shows a login
 * message and opens ActivityLogin. After every response all rows are rebound, so a liked row takes
 * the branch that shows the icon without a click handler.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.OnItemXFMoreYHPJNaiYouClickListener;
import com.renrato.app_dbc1.bean.PLListEntity;
import com.renrato.app_dbc1.bean.XFMoreDZEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.ActivityLogin;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class XFMoreYHPJNaiyouAdapter extends RecyclerView.Adapter {
    /**
     * A successful like writes back into these beans through setDzcount and setSfdz, so later
     * binds and the caller's list both reflect the like.
     */
    private List<PLListEntity.ResultBean.ListBean> datas;
    private LayoutInflater inflater;
    private Context context;
    private OnItemXFMoreYHPJNaiYouClickListener listener;

    public XFMoreYHPJNaiyouAdapter(List<PLListEntity.ResultBean.ListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = inflater.inflate(R.layout.item_xf_more_yhpj_naiyou, parent, false);
        ScreenAdapterTools.getInstance().loadView(itemview);
        return new Viewholder(itemview);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Viewholder vh = (Viewholder) holder;
        try {
            // Any exception while building the avatar request is only logged, and the avatar view
            // is left without a new load.
            Glide.with(context).load("https://www.realestate.example/bdcpt/" + datas.get(position).getUserid().getPhoto())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(vh.lp_yhpj_avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        vh.lp_yhpj_username.setText(datas.get(position).getUserid().getName());
        vh.lp_yhpj_naiyou.setText(datas.get(position).getContent());
        // The "" prefix makes the score and the like count text, so setText does not treat them as
        // resource ids.
        vh.lp_yhpj_score.setText("" + datas.get(position).getZpf());
        vh.lp_yhpj_date.setText(datas.get(position).getCreateDate());
        vh.lp_yhpj_zan_num.setText("" + datas.get(position).getDzcount());
        /**
         * @param:点赞
         */
        if (datas.get(position).getSfdz().equals("0")) {
            // The array holds the compound drawables as the count view had them when the holder
            // was created, in left, top, right, bottom order. Putting them back removes an xf_dz
            // icon that a recycled holder may still carry from a liked row.
            vh.lp_yhpj_zan_num.setCompoundDrawables(vh.lp_yhpj_zan_default[0], vh.lp_yhpj_zan_default[1],
                    vh.lp_yhpj_zan_default[2], vh.lp_yhpj_zan_default[3]);
            // Only rows whose getSfdz is "0" get a click handler here. Other rows take the else
            // branch, which shows the xf_dz icon and clears any handler.
            vh.lp_yhpj_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds and subscribes to a new request. The Disposable passed to
                    // onSubscribe is not kept.
                    RetrofitService.newhomeDz(datas.get(position).getId(), PreferenceCache.getToken())
                            .subscribe(new Observer<XFMoreDZEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onNext(XFMoreDZEntity entity) {
                                    // Result codes other than "200", "500" and "505" match no
                                    // case, so only the refresh below runs.
                                    switch (entity.getResult_code()) {
                                        case "200":
                                            ToastUtils.showToast(context, entity.getResult_msg());
                                            // The new count comes from the text currently shown,
                                            // not from the bean. For example, "7" on screen
                                            // becomes 8, and that value goes to both the view and
                                            // setDzcount.
                                            int newCount = Integer.parseInt(vh.lp_yhpj_zan_num.getText().toString()) + 1;
                                            vh.lp_yhpj_zan_num.setText("" + newCount);
                                            datas.get(position).setDzcount(newCount);
                                            // Setting "1" sends the next bind of this row to the
                                            // else branch, so it can no longer be tapped to like.
                                            datas.get(position).setSfdz("1");
                                            Drawable drawable = context.getResources().getDrawable(R.mipmap.xf_dz);
                                            // setCompoundDrawables draws a drawable only with the
                                            // bounds it already has, so bounds must be set first.
                                            // Without this call the icon would not appear.
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            vh.lp_yhpj_zan_num.setCompoundDrawables(drawable, null, null, null);
                                            break;
                                        case "500":
                                            Toast.makeText(context, entity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                            break;
                                        case "505":
                                            Toast.makeText(context, "获取用户信息失败请重新登录", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(context, ActivityLogin.class);
                                            context.startActivity(intent);
                                            break;
                                    }
                                    // Runs after every result code and rebinds all rows from the
                                    // beans, so each row's icon and click handler match its sfdz
                                    // value.
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // NoNetworkException is dropped without a message. Every other
                                    // error shows its message in a long toast.
                                    if (!(e instanceof NoNetworkException)) {
                                        MToast.showLong(e.getMessage());
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });
        } else {
            // Uses the same icon and bounds as the success path, so an already liked row looks the
            // same as one just liked.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.xf_dz);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            vh.lp_yhpj_zan_num.setCompoundDrawables(drawable, null, null, null);
            vh.lp_yhpj_zan_num.setOnClickListener(null);
        }
    }

    public void setOnItemXFMoreYHPJNaiYouClickListener(OnItemXFMoreYHPJNaiYouClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    private class Viewholder extends RecyclerView.ViewHolder {
        private ImageView lp_yhpj_avatar;
        private TextView lp_yhpj_username;
        private TextView lp_yhpj_naiyou;
        private TextView lp_yhpj_score;
        private TextView lp_yhpj_date;
        private TextView lp_yhpj_zan_num;
        /**
         * Captured in the constructor, before any bind has changed the drawables, so it keeps the
         * layout's defaults for restoring later.
         */
        private Drawable[] lp_yhpj_zan_default;

        public Viewholder(View itemView) {
            super(itemView);
            lp_yhpj_avatar = itemView.findViewById(R.id.lp_yhpj_avatar);
            lp_yhpj_username = itemView.findViewById(R.id.lp_yhpj_username);
            lp_yhpj_naiyou = itemView.findViewById(R.id.lp_yhpj_naiyou);
            lp_yhpj_score = itemView.findViewById(R.id.lp_yhpj_score);
            lp_yhpj_date = itemView.findViewById(R.id.lp_yhpj_date);
            lp_yhpj_zan_num = itemView.findViewById(R.id.lp_yhpj_zan_num);
            lp_yhpj_zan_default = lp_yhpj_zan_num.getCompoundDrawables();
        }
    }
}
