/*
 * Binds rental listing entries into item_zl_fangyuan rows through BaseRecycleAdapter's hooks.
 * onCreateWanViewHolder inflates and scales the row, and onBindWanViewHolder fills it through
 * BaseRecycleViewHolder setters. When isMyHouse is set, each row also shows a status label, taken
 * from the review-state lookup or shown as "已发布" when the entry is published. A tap opens
 * ActivityZlMore with the entry id unless the entry is marked deleted, in which case a toast is
 * shown instead.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseRentListEntity;
import com.renrato.app_dbc1.common.BaseRecycleAdapter;
import com.renrato.app_dbc1.common.BaseRecycleViewHolder;
import com.renrato.app_dbc1.common.ConstantData;
import com.renrato.app_dbc1.ui.ActivityZlMore;
import com.renrato.app_dbc1.utils.DateUtil;
import com.renrato.app_dbc1.utils.MDictionaryUtil;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.text.DecimalFormat;
import java.util.List;

public class RentsListAdapter  extends BaseRecycleAdapter<HouseRentListEntity.ResultBean.DataBean> {

    private Context context;
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    /**
     * Defaults to false, so the status label stays hidden. A change through setMyHouse shows only
     * on rows bound after it.
     */
    private  boolean isMyHouse;
    /**
     * Only the two-argument constructor fills this from PreferenceCache; the one-argument
     * constructor leaves it empty.
     */
    private String auth="";
    /**
     * Both constructors set context and inflater, and onCreateWanViewHolder and
     * the toast rely on both.
     */
    public RentsListAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
        this.inflater = LayoutInflater.from(context);
    }
    public void setMyHouse(boolean myHouse) {
        isMyHouse = myHouse;
        }
    public RentsListAdapter(Context mContext, List<HouseRentListEntity.ResultBean.DataBean> list) {
        super(mContext, list);
        this.context = mContext;
        this.inflater = LayoutInflater.from(context);
        auth= PreferenceCache.getToken();
    }

    @Override
    protected BaseRecycleViewHolder onCreateWanViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false resolves the row's layout params against the
        // RecyclerView, which attaches the view itself.
        View view = inflater.inflate(R.layout.item_zl_fangyuan, parent, false);
        // Rescales the freshly inflated row through ScreenAdapterTools before the holder wraps it.
        ScreenAdapterTools.getInstance().loadView(view);
        return new BaseRecycleViewHolder(view, this);
    }

    @Override
    protected void onBindWanViewHolder(final BaseRecycleViewHolder holder, final int position) {
        // mDatas is the list held by BaseRecycleAdapter.
        final   HouseRentListEntity.ResultBean.DataBean DataBean = mDatas.get(position);
        ImageView fangyuan_img =holder.getView(R.id.xiaoqu_imgg);
        holder.setVisibility(R.id.home_status, isMyHouse?View.VISIBLE:View.GONE);
        if(isMyHouse){
            // Shows the name that MDictionaryUtil finds for the review code sfsh in
            // ConstantData.checkArr.
            holder.setText(R.id.home_status, MDictionaryUtil.getNameByCode(ConstantData.checkArr,DataBean.getSfsh()));
            // This runs after the review-state text, so a published entry's label overrides it.
            // sffb must be non-null here.
            if(DataBean.getSffb().equals("1")){
                holder.setText(R.id.home_status,"已发布");
            }
        }
        // Reformats a "yyyy-MM-dd HH:mm:ss" timestamp into the "yyyy年MM月dd日" display form.
        holder.setText(R.id.tv_release_time, DateUtil.dateConver(DataBean.getTime(),"yyyy-MM-dd HH:mm:ss","yyyy年MM月dd日"));
        try{
            Glide.with(mContext)
                    .load("https://www.housing.example/bdcpt/" + DataBean.getImg().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(fangyuan_img);
        }catch (Exception e){
            e.printStackTrace();
            // When building the URL fails, for example because there is no first image, the
            // default image resource is loaded directly.
            Glide.with(mContext).load(R.mipmap.default_img).into(fangyuan_img);
        }
        holder.setText(R.id.xiaoqu_name, DataBean.getTitle());
        holder.setText(R.id.fangyuan_dizhi,DataBean.getArea()+"-"+ DataBean.getXqName() +"   "+
        DataBean.getCx());
        String js= DataBean.getJs();
        String jt= DataBean.getJt();
        String jw= DataBean.getJw();
        String area=""+ DataBean.getArea();
        holder.setText(R.id.kaifashang_name, js+"室"+jt+"厅"+jw+"卫");
        holder.setText(R.id.xiaoqu_type, DataBean.getZxzk());
        try{
            // sj is parsed without scaling and formatted with "#.0", so "2500" shows "2500.0". A
            // null or non-numeric sj clears the price.
            double price=Double.parseDouble( DataBean.getSj());
            DecimalFormat myformat=new DecimalFormat("#.0");
            String myresult=myformat.format(price);
            holder.setText(R.id.fangyuan_jiaqian,myresult);
        }catch (Exception e){
            e.printStackTrace();
            holder.setText(R.id.fangyuan_jiaqian,"");
        }
        holder.getView(R.id.intentLayout).setOnClickListener( v ->{
            // delete must be non-null. The value "1" blocks navigation and shows an
            // invalid-listing toast.
            if(DataBean.getDelete().equals("1")){
                ToastUtils.showToast(context,"此房源信息已失效！");
            }else{
                Intent intent = new Intent(mContext, ActivityZlMore.class);
                intent.putExtra("intentKey",  DataBean.getId());
                mContext.startActivity(intent);
            }

        });


        // Returning true marks the long press as handled, so it does nothing.
        holder.getView(R.id.intentLayout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     * @return 屏幕宽度px
     */
    private static int getScreenWidth(Context context) {
        // Width in pixels from the current display metrics of the given context.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
