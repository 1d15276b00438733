/*
 * RecyclerView adapter that lists houses, one row each, showing the first image, title, address,
 * room layout, area, price and creation date. When the my-house flag is set, it also shows a
 * status badge derived from getSfsk() and getSffb(). Tapping a row opens MySellHouseActivity with
 * the house id. A long press opens a QPopuWindow menu whose items depend on the same two fields.
 * Each menu item sends a putawayOrBackOrDelete request with the stored token; on a "200" reply the
 * adapter either flips the item's getSffb() value or removes the item from its list, then
 * refreshes every row.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.andy.qpopuwindow.QPopuWindow;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseListEntity;
import com.renrato.app_dbc1.bean.PutawayOrBackOrDeleteEntity;
import com.renrato.app_dbc1.common.BaseRecycleAdapter;
import com.renrato.app_dbc1.common.BaseRecycleViewHolder;
import com.renrato.app_dbc1.common.ConstantData;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.MySellHouseActivity;
import com.renrato.app_dbc1.utils.DateUtil;
import com.renrato.app_dbc1.utils.MDictionaryUtil;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.List;

public class HomeSearchHousesResultAdapter extends BaseRecycleAdapter<HouseListEntity.ResultBean.DataBean> {
    /**
     * Created in both constructors from the given context; used to inflate every row.
     */
    private LayoutInflater inflater;
    private Context context;
    private PopupWindow popupWindow;
    /**
     * Defaults to false, so the status badge is hidden until setMyHouse(true) is called.
     */
    private boolean isMyHouse;
    /**
     * Only the list constructor fills this with the cached token; with the context-only
     * constructor requests are sent with an empty string.
     */
    private String auth = "";


    /**
     * Starts without data and leaves auth empty.
     */
    public HomeSearchHousesResultAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public HomeSearchHousesResultAdapter(Context context, List<HouseListEntity.ResultBean.DataBean> mDatas) {
        super(context, mDatas);

        this.context = context;
        inflater = LayoutInflater.from(context);
        // The token is read once here, so a token cached later is not seen by this adapter.
        auth = PreferenceCache.getToken();
    }

    /**
     * 当前是否是“我的房屋”标识
     *
     * @param myHouse true 是，false 否
     */
    public void setMyHouse(boolean myHouse) {
        // Does not refresh anything; only rows bound after this call use the new value.
        isMyHouse = myHouse;
    }

    @Override
    protected BaseRecycleViewHolder onCreateWanViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_txq_fangyuan, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);

        return new BaseRecycleViewHolder(view, this);
    }

    @Override
    protected void onBindWanViewHolder(final BaseRecycleViewHolder holder, final int position) {
        // Final so the click and long-click listeners below use this row's entity.
        final HouseListEntity.ResultBean.DataBean house = mDatas.get(position);
        ImageView contentPhoto = holder.getView(R.id.xiaoqu_imgg);

        // Visibility is set on every bind because holders are recycled and may carry a badge from
        // a previous row.
        holder.setVisibility(R.id.home_status, isMyHouse ? View.VISIBLE : View.GONE);
        if (isMyHouse) {
            holder.setText(R.id.home_status, MDictionaryUtil.getNameByCode(ConstantData.checkArr, house.getSfsk()));
            // Badge rules: getSfsk() "1" with getSffb() "1" shows "已发布" in green; getSfsk() "1"
            // with any other getSffb() shows "已审核"; any other getSfsk(), including "-1", shows
            // "待审核". Both fields must be non-null here, since equals is called on them outside the
            // try block.
            if (house.getSfsk().equals("1")) {
                holder.setText(R.id.home_status, "已审核");
                holder.setBackgroundResource(R.id.home_status, R.color.orange);
                if (house.getSffb().equals("1")) {
                    holder.setText(R.id.home_status, "已发布");
                    holder.setBackgroundResource(R.id.home_status, R.color.green_wodeyushen);
                }
            } else {
                holder.setText(R.id.home_status, "待审核");
                holder.setBackgroundResource(R.id.home_status, R.color.orange);
            }
        }
        // Reformats the creation date from "yyyy-MM-dd HH:mm:ss" text into the year-month-day form
        // with Chinese unit characters.
        holder.setText(R.id.tv_release_time, DateUtil.dateConver(house.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));

        // Any exception, such as an unparsable price, skips the rest of this block. Views not yet
        // set keep whatever a recycled holder showed before.
        try {
            // An empty image list passes null to Glide, so the default image is shown; otherwise
            // only the first image's file path is loaded.
            Glide.with(mContext).load(house.getImg().isEmpty() ? null : "https://images.example/files/" + house.getImg().get(0).getFilePath()).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(contentPhoto);
            //标题
            holder.setText(R.id.xiaoqu_name, house.getTitle());
            // Built as district, "-", community name, five spaces, then getCx(); a null block
            // leaves the name empty, and null strings print as "null".
            holder.setText(R.id.fangyuan_dizhi, house.getDistrict() + "-" + (house.getBlock() == null ? "" : house.getBlock().getXqmc()) + "     " + house.getCx());
            String js = house.getJs();
            String jt = house.getJt();
            String jw = house.getJw();
            String tFmj = house.getArea() + "";

            // For example, js "3", jt "2" and jw "1" give "3室2厅1卫".
            holder.setText(R.id.kaifashang_name, js + "室" + jt + "厅" + jw + "卫");

            //面积
            holder.setText(R.id.xiaoqu_type, tFmj + "㎡");

            String housePrice = house.getPrice();
            if (!TextUtils.isEmpty(housePrice)) {
                // An empty price clears the view, and a non-numeric price throws into
                // the catch below. "#.0" keeps one decimal and no leading zero: 1234.56 becomes
                // "1234.6", 12 becomes "12.0", 0.5 becomes ".5".
                double price = Double.parseDouble(housePrice);
                DecimalFormat decimalFormat = new DecimalFormat("#.0");//保留一位小数
                String priceD = decimalFormat.format(price);//format 返回的是字符串
                holder.setText(R.id.fangyuan_jiaqian, priceD);
            } else {
                holder.setText(R.id.fangyuan_jiaqian, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every bind so a recycled holder opens this row's house, passed as "intentKey".
        holder.getView(R.id.intentLayout).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MySellHouseActivity.class);
            intent.putExtra("intentKey", house.getId());
            mContext.startActivity(intent);
        });

        holder.getView(R.id.intentLayout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Every successful change below calls notifyDataSetChanged, which rebinds all rows
                // so the captured position matches the list again.
                showPopup(v, position, mDatas);
                // Returning true consumes the long press so the click listener does not also fire.
                return true;
            }
        });


    }

    /**
     * Chooses the menu by state: getSfsk() "1" with getSffb() "1" offers "下架" and "删除"; getSfsk()
     * "1" with any other getSffb() offers "上架" and "删除"; getSfsk() "-1" offers only "删除"; any
     * other value shows no menu. The menu x is half the screen width, and the y is the row's top
     * on screen minus the popup height plus 100. For example, a row top of 800 with a popup height
     * of 300 gives y = 600.
     */
    private void showPopup(View v, final int position, List<?> datas) {
        final HouseListEntity.ResultBean.DataBean house = (HouseListEntity.ResultBean.DataBean) datas.get(position);
        int[] location = new int[2];
        // Fills location with the row's screen x and y; only the y value is used.
        v.getLocationOnScreen(location);
        if (house.getSfsk().equals("1")) {
            if (house.getSffb().equals("1")) {
                QPopuWindow.getInstance(context).builder.bindView(v, position).setPopupItemList(new String[]{"下架", "删除"}).setPointers(getScreenWidth(context) / 2, location[1] - QPopuWindow.getInstance(context).getHeight() + 100)
                        .setOnPopuListItemClickListener(new QPopuWindow.OnPopuListItemClickListener() {
                            @Override
                            public void onPopuListItemClick(View itemLayout, int listPosition, int index) {

                                if (index == 0) {
                                    // Sends "no" for this house. On a "200" reply, the local
                                    // getSffb() value is set to "0", so the badge and the next
                                    // long-press menu switch to the unpublished state without
                                    // reloading. A "500" reply only shows the server message,
                                    // other codes change nothing, and an error only refreshes the
                                    // rows.
                                    RetrofitService.putawayOrBackOrDelete(house.getId(), "no", auth).subscribe(new Observer<PutawayOrBackOrDeleteEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(PutawayOrBackOrDeleteEntity putawayOrBackOrDeleteEntity) {
                                            if (putawayOrBackOrDeleteEntity.getResult_code().equals("200")) {
                                                house.setSffb("0");
                                                ToastUtils.showToast(context, putawayOrBackOrDeleteEntity.getResult_msg());
                                                notifyDataSetChanged();
                                            } else if (putawayOrBackOrDeleteEntity.getResult_code().equals("500")) {
                                                ToastUtils.showToast(context, putawayOrBackOrDeleteEntity.getResult_msg());
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                } else if (index == 1) {
                                    // Sends "delete"; the item leaves the list only after a "200"
                                    // reply.
                                    RetrofitService.putawayOrBackOrDelete(house.getId(), "delete", auth).subscribe(new Observer<PutawayOrBackOrDeleteEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(PutawayOrBackOrDeleteEntity putawayOrBackOrDeleteEntity) {
                                            if (putawayOrBackOrDeleteEntity.getResult_code().equals("200")) {
                                                // datas is the adapter's own mDatas, so removing the
                                                // entry at listPosition here removes the row itself
                                                // before the refresh.
                                                datas.remove(listPosition);
                                                notifyDataSetChanged();
                                                ToastUtils.showToast(context, putawayOrBackOrDeleteEntity.getResult_msg());
                                            } else if (putawayOrBackOrDeleteEntity.getResult_code().equals("500")) {
                                                ToastUtils.showToast(context, putawayOrBackOrDeleteEntity.getResult_msg());
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                }
                            }
                        }).show();
            } else {
                // Menu for a reviewed but unpublished house; the first item publishes it and the
                // second deletes it.
                QPopuWindow.getInstance(context).builder.bindView(v, position).setPopupItemList(new String[]{"上架", "删除"}).setPointers(getScreenWidth(context) / 2, location[1] - QPopuWindow.getInstance(context).getHeight() + 100)
                        .setOnPopuListItemClickListener(new QPopuWindow.OnPopuListItemClickListener() {
                            @Override
                            public void onPopuListItemClick(View itemLayout, int listPosition, int index) {
                                Toast.makeText(context, listPosition + "---->" + index, Toast.LENGTH_SHORT).show();
                                if (index == 0) {
                                    // Sends "yes"; on a "200" reply, getSffb() becomes "1", so
                                    // after the refresh the badge reads "已发布" and the next menu
                                    // offers "下架".
                                    RetrofitService.putawayOrBackOrDelete(house.getId(), "yes", auth).subscribe(new Observer<PutawayOrBackOrDeleteEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(PutawayOrBackOrDeleteEntity putawayOrBackOrDeleteEntity) {
                                            if (putawayOrBackOrDeleteEntity.getResult_code().equals("200")) {
                                                house.setSffb("1");
                                                ToastUtils.showToast(context, putawayOrBackOrDeleteEntity.getResult_msg());
                                                notifyDataSetChanged();
                                            } else if (putawayOrBackOrDeleteEntity.getResult_code().equals("500")) {
                                                ToastUtils.showToast(context, putawayOrBackOrDeleteEntity.getResult_msg());
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                } else if (index == 1) {
                                    // Same delete flow as the published-house menu: remove on
                                    // "200", show the message on "500", refresh on error.
                                    RetrofitService.putawayOrBackOrDelete(house.getId(), "delete", auth).subscribe(new Observer<PutawayOrBackOrDeleteEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(PutawayOrBackOrDeleteEntity putawayOrBackOrDeleteEntity) {
                                            if (putawayOrBackOrDeleteEntity.getResult_code().equals("200")) {
                                                datas.remove(listPosition);
                                                notifyDataSetChanged();
                                                ToastUtils.showToast(context, putawayOrBackOrDeleteEntity.getResult_msg());
                                            } else if (putawayOrBackOrDeleteEntity.getResult_code().equals("500")) {
                                                ToastUtils.showToast(context, putawayOrBackOrDeleteEntity.getResult_msg());
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                }
                            }
                        }).show();
            }
        } else if (house.getSfsk().equals("-1")) {
            // Houses with getSfsk() "-1" can only be deleted.
            QPopuWindow.getInstance(context).builder.bindView(v, position).setPopupItemList(new String[]{"删除"}).setPointers(getScreenWidth(context) / 2, location[1] - QPopuWindow.getInstance(context).getHeight() + 100).setOnPopuListItemClickListener(new QPopuWindow.OnPopuListItemClickListener() {
                @Override
                public void onPopuListItemClick(View itemLayout, int listPosition, int index) {
                    // There is only one item, so any tap sends a delete without checking
                    // index.
                    RetrofitService.putawayOrBackOrDelete(house.getId(), "delete", auth).subscribe(new Observer<PutawayOrBackOrDeleteEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PutawayOrBackOrDeleteEntity putawayOrBackOrDeleteEntity) {
                            if (putawayOrBackOrDeleteEntity.getResult_code().equals("200")) {
                                // Removes from the same list object the adapter binds from, then
                                // refreshes all rows.
                                datas.remove(listPosition);
                                notifyDataSetChanged();
                                ToastUtils.showToast(context, putawayOrBackOrDeleteEntity.getResult_msg());
                            } else if (putawayOrBackOrDeleteEntity.getResult_code().equals("500")) {
                                ToastUtils.showToast(context, putawayOrBackOrDeleteEntity.getResult_msg());
                                notifyDataSetChanged();
                            }
                        }

                        // An error here leaves the list as it is and triggers no refresh.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }).show();
        }
    }

    private static int getScreenWidth(Context context) {
        // Width in pixels from the context's current display metrics; showPopup halves it to get
        // the menu's x position.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
