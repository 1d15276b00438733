/*
 * Binds house listing records into a recycler list, filling each item with title, address, room
 * counts, area, formatted price, release date and a remote cover image. The base class holds the
 * record list (mDatas) and the context. onCreateWanViewHolder inflates and screen-scales the item,
 * and onBindWanViewHolder reads the record at the given position. setMyHouse switches a status
 * label for every item, so call it before binding or refresh afterwards. Tapping an item opens the
 * detail screen unless the record is flagged deleted, and a long press is consumed.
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

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseListEntity;
import com.renrato.app_dbc1.common.BaseRecycleAdapter;
import com.renrato.app_dbc1.common.BaseRecycleViewHolder;
import com.renrato.app_dbc1.common.ConstantData;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.renrato.app_dbc1.utils.DateUtil;
import com.renrato.app_dbc1.utils.MDictionaryUtil;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.text.DecimalFormat;
import java.util.List;

public class HouseRecordAdapter extends BaseRecycleAdapter<HouseListEntity.ResultBean.DataBean> {

    private Context context;
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    /**
     * Token read from the preference cache, but only by the two-argument constructor; the
     * one-argument constructor leaves it empty.
     */
    private String auth="";
    /**
     * Set through setMyHouse and read on each bind to decide whether the status label is shown and
     * filled.
     */
    private boolean isMyHouse;

    public HouseRecordAdapter(Context context) {
        super(context);
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    public HouseRecordAdapter(Context context, List<HouseListEntity.ResultBean.DataBean> dataBeans) {
        super(context,dataBeans);
        this.context=context;
        inflater=LayoutInflater.from(context);
        auth= PreferenceCache.getToken();
    }

    public void setMyHouse(boolean myHouse) {
        isMyHouse = myHouse;
    }

    @Override
    protected BaseRecycleViewHolder onCreateWanViewHolder(ViewGroup parent, int viewType) {
        View view =inflater.inflate(R.layout.item_txq_fangyuan,parent,false);
        // Scales the freshly inflated item views to the current screen before the holder caches
        // them.
        ScreenAdapterTools.getInstance().loadView(view);
        return new BaseRecycleViewHolder(view,HouseRecordAdapter.this);
    }

    @Override
    protected void onBindWanViewHolder(BaseRecycleViewHolder holder, int position) {
        final HouseListEntity.ResultBean.DataBean dataBean=mDatas.get(position);

        ImageView view =holder. getView(R.id.xiaoqu_imgg);

        holder.setVisibility(R.id.home_status,isMyHouse ? View.VISIBLE : View.GONE);
        if (isMyHouse){
            // The status text is looked up from the record's sfsk code in ConstantData.checkArr.
            // When sffb is "1" the next line overwrites it with a fixed published label, so sffb
            // takes precedence over sfsk.
            holder.setText(R.id.home_status, MDictionaryUtil.getNameByCode(ConstantData.checkArr, dataBean.getSfsk()));
            if (dataBean.getSffb().equals("1")){
                holder. setText(R.id.home_status, "已发布");
            }
        }

        // Converts from the "yyyy-MM-dd HH:mm:ss" pattern to a date-only pattern with Chinese unit
        // characters, dropping the time of day.
        holder. setText(R.id.tv_release_time, DateUtil.dateConver(dataBean.getCreateDate(),"yyyy-MM-dd HH:mm:ss","yyyy年MM月dd日"));

        // Only the first image's file path is appended to the fixed base address. A null or empty
        // image list throws here, and the catch then shows the default image instead.
        try {
            Glide.with(mContext).load("https://www.realestate.example/bdcpt/"+dataBean.getImg().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(view);
        }catch (Exception e){
            e.printStackTrace();
            view.setImageResource(R.mipmap.default_img);
        }

        holder. setText(R.id.xiaoqu_name,dataBean.getTitle());

        // Builds district-addr, then three spaces, then cx. Null parts print as "null" through
        // string concatenation.
        holder. setText(R.id.fangyuan_dizhi,dataBean.getDistrict()+"-"+dataBean.getAddr()+"   "+dataBean.getCx());

        String js = dataBean.getJs();
        String jt = dataBean.getJt();
        String jw = dataBean.getJw();
        // Appending "" turns the area into its string form, whatever its type.
        String area = dataBean.getArea() + "";

        holder. setText(R.id.kaifashang_name,js+"室"+ jt+"厅"+ jw+"卫");
        holder. setText(R.id.xiaoqu_type, area + "㎡");

        // An empty or null price clears the field. Otherwise the value must parse as a
        // double. "#.0" keeps one decimal and drops a leading zero, e.g. "1234.56" → "1234.6" and
        // "0.5" → ".5".
        if (!TextUtils.isEmpty(dataBean.getPrice())) {
            double price = Double.parseDouble(dataBean.getPrice());
            holder. setText(R.id.fangyuan_jiaqian, new DecimalFormat("#.0").format(price));
        } else {
            holder. setText(R.id.fangyuan_jiaqian, "");
        }
        // The lambda captures this bind's record, so a click acts on the record most recently
        // bound to this view.
        holder.getView(R.id.intentLayout).setOnClickListener(v -> {
            // A delete value of "1" marks the listing as lapsed: a toast is shown and no screen
            // opens.
            if (dataBean.getDelete().equals("1")){
                ToastUtils.showToast(context,"此房源信息已失效！");
            }else {
                Intent intent = new Intent(mContext, ActivityHMore.class);
                // The detail screen receives the record id under the "intentKey" extra.
                intent.putExtra("intentKey", dataBean.getId());
                mContext.startActivity(intent);
            }
        });

        holder.getView(R.id.intentLayout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as handled, so no click follows and nothing
                // else happens.
                return true;
            }
        });
    }



    //获取屏幕的宽
    private static int getScreenWidth(Context context) {
        // Width in pixels of the current display, read from the context's resources.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
