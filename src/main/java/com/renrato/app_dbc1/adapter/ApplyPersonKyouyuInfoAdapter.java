/*
 * Shows one row per co-owner entry: a numbered name label and value, a numbered certificate-number
 * label and value, and an editable phone field filled with the cached user's mobile. It also keeps
 * four arrays that run parallel to the entries (phone, name, number and id), indexed by row
 * position, for a caller to read back through the getters. Binding fills these arrays, and a text
 * watcher on each phone field writes typed numbers into the phone array at the holder's current
 * position.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.UserBsxxGyrEntity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import java.util.List;

public class ApplyPersonKyouyuInfoAdapter extends  RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<UserBsxxGyrEntity.ResultBean> databean;
    private String[] kyouyuIphoneData;
    private String[] kyouyuNameData;
    private String[] kyouyuCardData;
    private String[] kyouyuIdData;

    public ApplyPersonKyouyuInfoAdapter(List<UserBsxxGyrEntity.ResultBean> datas,Context context) {
        this.databean = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * Copies the list into a new array of the same length and order; an empty list gives an empty
     * array.
     */
    public String[] showFriendid(List<String> valueList2) {
        String valueList[] = new String[valueList2.size()];
        for (int i = 0; i < valueList2.size(); i++) {
            valueList[i] = valueList2.get(i);
        }
        return valueList;
    }
    /**
     * Allocates one slot per entry and fills every slot with the same value; for example, three
     * entries and one mobile give three copies.
     */
    private void setKyouyuIphoneData(String kyouyuIphoneData2){
        this.kyouyuIphoneData=new String[databean.size()];
        for (int i =0;i < databean.size(); i++){
            this.kyouyuIphoneData[i]=kyouyuIphoneData2;
        }
    }
    public String[]getKyouyuIphoneData(){
        return kyouyuIphoneData;
    }
    private void setKyouyuNameData(String kyouyuNameData2){
        // Called with null only to allocate the array; onBindViewHolder then fills each slot from
        // the entries.
        this.kyouyuNameData=new String[databean.size()];
        for (int i =0;i < databean.size(); i++){
            this.kyouyuNameData[i]=kyouyuNameData2;
        }
    }
    public String[] getKyouyuNameData(){
        return kyouyuNameData;
    }
    private void setKyouyuCardData(String kyouyuCardData2){
        this.kyouyuCardData=new String[databean.size()];
        for (int i =0;i < databean.size(); i++){
            this.kyouyuCardData[i]=kyouyuCardData2;
        }
    }
    public String[] getKyouyuCardData(){
        return kyouyuCardData;
    }
    private void setKyouyuIdData(){
        // Rebuilt on each call from the current entries, in order.
        this.kyouyuIdData=new String[databean.size()];
        for (int i =0;i < databean.size(); i++){
            this.kyouyuIdData[i]=databean.get(i).getId();
        }
    }
    public String[] getKyouyuIdData(){
        return kyouyuIdData;
    }
    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(inflater.inflate(R.layout.item_netto_apply_onaji_msg, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Viewholder viewholder = (Viewholder) holder;
        // Labels are numbered from one, so position 0 gets 1 appended. The trailing spaces pad the
        // label.
        viewholder.onaji_name_txt.setText("共有人名称"+(position+1)+"     ");
        viewholder.onaji_name_data.setText(databean.get(position).getName());//共有人名
        viewholder.onaji_num_txt.setText("共有人证号"+(position+1)+"     ");
        viewholder.onaji_num_data.setText(databean.get(position).getNo());
        viewholder.onaji_phone_txt.setText("电话号码           ");
        // Setting this text fires the phone watcher, which writes into the phone array only when
        // the array exists and the position is valid.
        viewholder.onaji_phone_data.setText(PreferenceCache.getMyUserInfo().getResult().getMobile());

        // The arrays are built from the entries once per list size, the ids on every bind; every bind then
        // stores this row's shown values in its own slot. The getters return null until the first row is bound.
        if (kyouyuIdData == null || kyouyuIdData.length != databean.size()) {
            setKyouyuIphoneData(PreferenceCache.getMyUserInfo().getResult().getMobile());
            setKyouyuNameData(null);
            setKyouyuCardData(null);
            for (int i = 0; i < databean.size(); i++) {
                kyouyuNameData[i] = databean.get(i).getName();
                kyouyuCardData[i] = databean.get(i).getNo();
            }
        }
        // Must stay after the check above. If it ran first, the id array's length would already
        // match, the value arrays would never be allocated, and the writes below would hit null
        // arrays.
        setKyouyuIdData();
        // Stores the shown text, which is the cached mobile set above, so rebinding a row replaces
        // a number typed into it earlier.
        kyouyuIphoneData[position] = viewholder.onaji_phone_data.getText().toString();
        kyouyuNameData[position] = viewholder.onaji_name_data.getText().toString();
        kyouyuCardData[position] = viewholder.onaji_num_data.getText().toString();

    }


    @Override
    public int getItemCount() {
        return databean == null ? 0 : databean.size();
    }
   /**
    * Holds the label and value views of one co-owner row.
    */
   private class Viewholder extends RecyclerView.ViewHolder{
       private TextView onaji_name_txt;
       private TextView onaji_name_data;
       private TextView onaji_num_txt;
       private TextView onaji_num_data;
       private TextView onaji_phone_txt;
       private EditText onaji_phone_data;

        public Viewholder(View itemView) {
            super(itemView);
            onaji_name_txt = itemView.findViewById(R.id.onaji_name_txt);
            onaji_num_txt = itemView.findViewById(R.id.onaji_num_txt);
            onaji_phone_txt = itemView.findViewById(R.id.onaji_phone_txt);
            onaji_name_data = itemView.findViewById(R.id.onaji_name_data);
            onaji_num_data = itemView.findViewById(R.id.onaji_num_data);
            onaji_phone_data = itemView.findViewById(R.id.onaji_phone_data);
            onaji_phone_data.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // getAdapterPosition returns NO_POSITION while the holder has no bound
                    // position. The length check guards against an array built for fewer entries.
                    int p = getAdapterPosition();
                    if (kyouyuIphoneData != null && p != RecyclerView.NO_POSITION && p < kyouyuIphoneData.length) {
                        kyouyuIphoneData[p] = s.toString();
                    }
                }
            });
        }
    }
}
