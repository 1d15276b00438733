/*
 * Binds rental house records into list rows and offers status actions on a long press that call
 * the server and update the row. Rows are inflated from item_txq_fangyuan. Each bind fills the
 * image, title, address, several detail fields and the price. When setMyHouse(true) has been
 * called, it also fills a status badge derived from sfsh and sffb. A tap opens MyRentHouseActivity
 * for the row's id, while a long press goes to showPopup, which picks menu items from the same two
 * fields. Each menu action sends the id, an action word and the token cached in auth to
 * RetrofitService.houseRentPutawayOrBackOrDelete, then edits the shared mDatas entry or list and
 * calls notifyDataSetChanged so the rows rebind.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.andy.qpopuwindow.QPopuWindow;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseRentListEntity;
import com.renrato.app_dbc1.bean.RentPutawayOrBackOrDeleteEntity;
import com.renrato.app_dbc1.common.BaseRecycleAdapter;
import com.renrato.app_dbc1.common.BaseRecycleViewHolder;
import com.renrato.app_dbc1.common.ConstantData;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.MyRentHouseActivity;
import com.renrato.app_dbc1.utils.MDictionaryUtil;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Items are HouseRentListEntity.ResultBean.DataBean records; mDatas and mContext are read from
 * BaseRecycleAdapter, and mDatas is the same list that showPopup changes.
 */
public class HomeSearchRentHousesResultAdapter extends BaseRecycleAdapter<HouseRentListEntity.ResultBean.DataBean>{

    private LayoutInflater inflater;
    private Context context;
    /**
     * Stays empty unless the two-argument constructor copies the token into it; the token is read
     * once at construction and is not re-read before later requests.
     */
    private String auth="";
    /**
     * Read at bind time only, and setMyHouse does not notify, so a change shows on rows bound
     * after it or after the next notifyDataSetChanged.
     */
    private boolean isMyHouse;
    private PopupWindow popupWindow;
    public HomeSearchRentHousesResultAdapter(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets context, inflater and auth; it takes a snapshot of the current
     * token for the status requests made from the popup.
     */
    public HomeSearchRentHousesResultAdapter(Context context,List<HouseRentListEntity.ResultBean.DataBean> datas) {
        super(context,datas);
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        this.auth= PreferenceCache.getToken();
    }
    public void setMyHouse(boolean myHouse) {
        isMyHouse = myHouse;
    }
    @Override
    protected BaseRecycleViewHolder onCreateWanViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params are resolved, but attachToRoot is false
        // because the RecyclerView attaches the row itself.
        View v= inflater.inflate(R.layout.item_txq_fangyuan,parent,false);
        // The inflated row is passed through ScreenAdapterTools before the holder wraps it.
        ScreenAdapterTools.getInstance().loadView(v);
        return new BaseRecycleViewHolder(v,this);
    }

    @Override
    protected void onBindWanViewHolder(BaseRecycleViewHolder holder, final int position) {
        // The item is read from mDatas at bind time, so a status change or removal made by the
        // popup shows here after notifyDataSetChanged.
        final HouseRentListEntity.ResultBean.DataBean data=mDatas.get(position);
        final ImageView xiaoqu_img = holder.getView(R.id.xiaoqu_imgg);
        // The badge is hidden for lists that are not the owner's, so the status text below is only
        // set when isMyHouse is true.
        holder.setVisibility(R.id.home_status,isMyHouse?View.VISIBLE:View.GONE);
        if(isMyHouse){
            holder.setText(R.id.home_status, MDictionaryUtil.getNameByCode(ConstantData.checkArr,data.getSfsh()));
            // Badge rule: sfsh "1" with sffb "1" gives the green published label, sfsh "1" with
            // any other sffb gives the orange reviewed label, and any other sfsh gives the orange
            // pending label; for example sfsh "1" and sffb "0" end on the reviewed label in
            // orange.
            if(data.getSfsh().equals("1")){
                holder.setText(R.id.home_status,"已审核");
                holder.setBackgroundResource(R.id.home_status,R.color.orange);
                if(data.getSffb().equals("1")){
                    holder.setText(R.id.home_status,"已发布");
                    holder.setBackgroundResource(R.id.home_status,R.color.green_wodeyushen);
                }
            }else{
                holder.setText(R.id.home_status,"待审核");
                holder.setBackgroundResource(R.id.home_status,R.color.orange);
            }
        }
        // Any exception while building the image path, such as a null or empty img list, is caught
        // and printed, so the text fields below are still bound.
        try{
            // Glide shows default_img while loading and on failure; the path is the first image's
            // filePath appended to a fixed base address.
            Glide.with(mContext)
                    .load("https://www.housing-registry.example/bdcpt/"
                            + data.getImg().get(0).getFilePath())
                    .error(R.mipmap.default_img)
                    .placeholder(R.mipmap.default_img)
                    .into(xiaoqu_img);
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.setText(R.id.xiaoqu_name,data.getTitle());
        // The address and cx are joined with three spaces.
        holder.setText(R.id.fangyuan_dizhi,data.getAddress()+"   "+data.getCx());
        String js = data.getJs();
        String jt = data.getJt();
        String jw = data.getJw();
        String mm = data.getArea() + "";
        // js, jt and jw are each followed by their own fixed unit character in a single text.
        holder.setText(R.id.kaifashang_name,js+"室"+jt+"厅"+jw+"卫");
        holder.setText(R.id.xiaoqu_type,data.getZxzk());
        // sj is parsed as a double and shown with one decimal digit, so "2500" shows 2500.0 and
        // "3450.26" shows 3450.3. An empty or null sj clears the price text, and a non-numeric one
        // throws NumberFormatException from parseDouble.
        if (!TextUtils.isEmpty(data.getSj())) {
            double p=Double.parseDouble(data.getSj());//原价
            DecimalFormat fnum = new DecimalFormat("#.0");// 保留一位小数点
            String newp = fnum.format(p);//保留一位小数点的价格
            holder.setText(R.id.fangyuan_jiaqian,newp);
        } else {
            holder.setText(R.id.fangyuan_jiaqian,"");
        }
        // A tap opens MyRentHouseActivity with the row's id under intentKey; data is final, so the
        // listener keeps the item it was bound with.
        holder.getView(R.id.intentLayout).setOnClickListener(v -> {
            Intent intent=new Intent(mContext, MyRentHouseActivity.class);
            intent.putExtra("intentKey",data.getId());
            mContext.startActivity(intent);
        });
        // Returning true consumes the long press, so the tap listener above does not also fire.
        holder.getView(R.id.intentLayout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopup(v,position,mDatas);
                return true;
            }
        });
    }
    /**
     * Builds a QPopuWindow menu bound to the pressed row, with items chosen from the item's sfsh
     * and sffb, and wires each item to a server request. An item whose sfsh is neither "1" nor
     * "-1" gets no menu, but the long press is still consumed.
     */
    private void showPopup(final View anchorView, final int position, final List<?> datas) {
        final HouseRentListEntity.ResultBean.DataBean houseDetailsEntity= (HouseRentListEntity.ResultBean.DataBean) datas.get(position);
        int[] location = new int[2];
        // The row's on-screen top-left corner; location[1] is used to place the menu vertically.
        anchorView .getLocationOnScreen(location);
        // For sfsh "1" there are two items, and the first toggles publishing according to sffb;
        // sfsh "-1" falls through to the delete-only menu below.
        if(houseDetailsEntity.getSfsh().equals("1")) {
            if(houseDetailsEntity.getSffb().equals("1")) {
                // The pointer x is half the screen width, and y is the row's top minus
                // QPopuWindow's getHeight() plus 100. For example, a 1080 px wide screen, a row
                // top at 800 and getHeight 300 give 540 and 600.
                QPopuWindow.getInstance(context)
                        .builder
                        .bindView(anchorView,position)
                        .setPopupItemList(new String[]{"下架","删除"})
                        .setPointers(getScreenWidth(context)/2, location[1] - QPopuWindow.getInstance(context).getHeight() + 100)
                        .setOnPopuListItemClickListener(new QPopuWindow.OnPopuListItemClickListener() {
                            @Override
                            public void onPopuListItemClick(View view, int pos, int index) {
                                // index is the chosen menu item: 0 sends "no" for a published row
                                // and 1 sends "delete".
                                if(index==0){
                                    RetrofitService.houseRentPutawayOrBackOrDelete(houseDetailsEntity.getId(),"no",auth).subscribe(new Observer<RentPutawayOrBackOrDeleteEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(RentPutawayOrBackOrDeleteEntity entity) {
                                            // On code "200" the item is set to sffb "0" locally,
                                            // so the rebind shows the reviewed badge and the next
                                            // long press offers "yes". On "500" only the server
                                            // message is shown, and any other code changes
                                            // nothing.
                                            if (entity.getResult_code().equals("200")) {
                                                houseDetailsEntity.setSffb("0");
                                                ToastUtils.showToast(context, entity.getResult_msg());
                                                notifyDataSetChanged();
                                            } else if (entity.getResult_code().equals("500")) {
                                                ToastUtils.showToast(context, entity.getResult_msg());
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed request only rebinds and leaves the item
                                            // unchanged.
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                }else if(index==1){
                                    RetrofitService.houseRentPutawayOrBackOrDelete(houseDetailsEntity.getId(),"delete",auth).subscribe(new Observer<RentPutawayOrBackOrDeleteEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(RentPutawayOrBackOrDeleteEntity entity) {
                                            if (entity.getResult_code().equals("200")) {
                                                // pos comes from the popup callback; the entry at
                                                // that index is removed from the shared list before
                                                // the rebind, so the row disappears.
                                                datas.remove(pos);
                                                notifyDataSetChanged();
                                                ToastUtils.showToast(context, entity.getResult_msg());
                                            } else if (entity.getResult_code().equals("500")) {
                                                ToastUtils.showToast(context, entity.getResult_msg());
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
            }else{
                // Reviewed but unpublished rows: item 0 sends "yes" to publish and item 1 sends
                // "delete".
                QPopuWindow.getInstance(context)
                        .builder
                        .bindView(anchorView,position)
                        .setPopupItemList(new String[]{"上架","删除"})
                        .setPointers(getScreenWidth(context)/2, location[1] - QPopuWindow.getInstance(context).getHeight() + 100)
                        .setOnPopuListItemClickListener(new QPopuWindow.OnPopuListItemClickListener() {
                            @Override
                            public void onPopuListItemClick(View view, int pos, int index) {
                                Toast.makeText(context,pos+"---->"+index,Toast.LENGTH_SHORT).show();
                                if(index==0){
                                    RetrofitService.houseRentPutawayOrBackOrDelete(houseDetailsEntity.getId(),"yes",auth).subscribe(new Observer<RentPutawayOrBackOrDeleteEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(RentPutawayOrBackOrDeleteEntity entity) {
                                            if (entity.getResult_code().equals("200")) {
                                                // On success the item is set to sffb "1", so the row
                                                // rebinds with the green published badge and the
                                                // next menu offers "no".
                                                houseDetailsEntity.setSffb("1");
                                                ToastUtils.showToast(context, entity.getResult_msg());
                                                notifyDataSetChanged();
                                            } else if (entity.getResult_code().equals("500")) {
                                                ToastUtils.showToast(context, entity.getResult_msg());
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
                                }else if(index==1){
                                    RetrofitService.houseRentPutawayOrBackOrDelete(houseDetailsEntity.getId(),"delete",auth).subscribe(new Observer<RentPutawayOrBackOrDeleteEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(RentPutawayOrBackOrDeleteEntity entity) {
                                            if (entity.getResult_code().equals("200")) {
                                                // On success the entry at pos is removed from the
                                                // same list mDatas refers to, then the list rebinds.
                                                datas.remove(pos);
                                                notifyDataSetChanged();
                                                ToastUtils.showToast(context, entity.getResult_msg());
                                            } else if (entity.getResult_code().equals("500")) {
                                                ToastUtils.showToast(context, entity.getResult_msg());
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
        }else if(houseDetailsEntity.getSfsh().equals("-1")){
            // Rows with sfsh "-1" get a single delete item, so every selection sends "delete"
            // without checking index.
            QPopuWindow.getInstance(context)
                    .builder
                    .bindView(anchorView,position)
                    .setPopupItemList(new String[]{"删除"})
                    .setPointers(getScreenWidth(context)/2, location[1] - QPopuWindow.getInstance(context).getHeight() + 100)
                    .setOnPopuListItemClickListener(new QPopuWindow.OnPopuListItemClickListener() {
                        @Override
                        public void onPopuListItemClick(View view, int pos, int index) {
                            RetrofitService.houseRentPutawayOrBackOrDelete(houseDetailsEntity.getId(),"delete",auth).subscribe(new Observer<RentPutawayOrBackOrDeleteEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(RentPutawayOrBackOrDeleteEntity entity) {
                                    // The same codes apply as in the other menus: "200" removes
                                    // the entry at pos, "500" only shows the message, and other
                                    // codes do nothing.
                                    if (entity.getResult_code().equals("200")) {
                                        datas.remove(pos);
                                        notifyDataSetChanged();
                                        ToastUtils.showToast(context, entity.getResult_msg());
                                    } else if (entity.getResult_code().equals("500")) {
                                        ToastUtils.showToast(context, entity.getResult_msg());
                                        notifyDataSetChanged();
                                    }
                                }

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
    /**
     * Returns the current display width in pixels from the context's resources; it is used to
     * centre the menu's x pointer.
     */
    private static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

}
