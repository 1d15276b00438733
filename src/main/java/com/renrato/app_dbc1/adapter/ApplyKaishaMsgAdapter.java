/*
 * Backs a RecyclerView form in which each row is an entry block in one of four layouts, picked by
 * the view type codes 100, 200, 300 and 400. Each layout has its own group of parallel string
 * lists, indexed by row position. datas holds the row labels and sets the row count.
 * onBindViewHolder copies the stored strings into the row's EditTexts and attaches TextWatchers
 * that write every edit back into the lists at that row's index. The first row's button adds a row
 * and later rows' buttons delete their own, changing the lists of that type together with datas
 * through addData and removeData.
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
import com.renrato.app_dbc1.bean.ApplyKaishaMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onCreateViewHolder returns the base ViewHolder and
 * onBindViewHolder casts it to the holder class that matches the type code.
 */
public class ApplyKaishaMsgAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Created empty in the constructor and handed out by getFileDatas; nothing in this class adds
     * entries to it.
     */
    private List<ApplyKaishaMsgEntity> fileDatas;
    private LayoutInflater inflater;
    /**
     * The constructor keeps the caller's list itself, so addData and removeData change the
     * caller's list too. Its size is the item count, and entry i is the label shown on row i.
     */
    private List<String> datas;
    /**
     * Highest label number given out so far by addData. It starts at 0 and is never lowered, even
     * when rows are deleted.
     */
    private int theCount;

    /**
     * Each list below holds one field's text for every row of its type, at the same index as the
     * adapter position. The row buttons grow and shrink all lists of one type together so their
     * indexes stay lined up.
     */
    private List<String> ichiNumList;//申请整理编号
    private List<String> iChiNameList;//申请企业名称
    private List<String> niNameList;//商标名称
    private List<String> niNum1List;//事项名称
    private List<String> niNum2List;//事项内容
    private List<String> sanNameList;//商标名称
    private List<String> sanNum1List;//商标注册号
    private List<String> sanNum2List;//商标情类别
    private List<String> sanNewNameList;//新商标名称
    private List<String> yonNameList;//商标名称
    private List<String> yonNumList;//商标注册号
    private List<String> yonNewNameList;//新商标名称

    /**
     * Every getter returns the live list, not a copy. Text the user types is visible to the caller
     * at once, and changes the caller makes appear the next time a row is bound.
     */
    public List<String> getiChiNameList() {
        return iChiNameList;
    }
    public List<String> getIchiNumList() {
        return ichiNumList;
    }
    public List<String> getNiNameList() {
        return niNameList;
    }
    public List<String> getNiNum1List() {
        return niNum1List;
    }
    public List<String> getNiNum2List() {
        return niNum2List;
    }
    public List<String> getSanNameList() {
        return sanNameList;
    }
    public List<String> getSanNum1List() {
        return sanNum1List;
    }
    public List<String> getSanNum2List() {
        return sanNum2List;
    }
    public List<String> getSanNewNameList() {
        return sanNewNameList;
    }
    public List<String> getYonNameList() {
        return yonNameList;
    }
    public List<String> getYonNumList() {
        return yonNumList;
    }
    public List<String> getYonNewNameList() {
        return yonNewNameList;
    }
    public List<ApplyKaishaMsgEntity> getFileDatas() {
        return fileDatas;
    }
    /**
     * Removes by index, using the int overload of List.remove rather than removal by object. The
     * full notifyDataSetChanged after notifyItemRemoved rebinds every row. This matters because
     * each row's click listener and TextWatchers captured their position when bound. Without a
     * full rebind, rows after the deleted one would keep writing to their old, now shifted,
     * indexes.
     */
    private void removeData(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        //刷新被删除数据，以及其后面的数据
        notifyDataSetChanged();
    }
    //添加数据
    private void addData(int position) {
        // The label number is one past the larger of the row count and the last number given, so
        // no number is reused after a delete. With one row, the new row is labelled "企业信息2".
        theCount = Math.max(theCount, datas.size()) + 1;
        // The new label is always appended at the end of datas, whatever position was clicked. The
        // clicked position is used only for the insert notice below. Example: with labels 企业信息1 to
        // 企业信息3 and theCount at 3, deleting one and then adding gives max(3, 2) + 1 = 4, so the
        // new label is 企业信息4.
        datas.add("企业信息" + theCount);
        notifyItemInserted(position);
        // A full refresh rebinds every row, so the captured positions and the add/delete button
        // texts are renewed for all rows, not only for the inserted one.
        notifyDataSetChanged();
    }

    /**
     * View type reported for every position. It is public, so code outside this class can set it,
     * and getItemViewType changes it only in the cases of its switch. Its default of 0 matches
     * none of the four codes and falls to the null branch of onCreateViewHolder.
     */
    public int currentType;
    /**
     * Type codes. 100 selects the ichi lists and Viewholder1, 200 the ni lists and Viewholder2,
     * 300 the san lists and Viewholder3, and 400 the yon lists and Viewholder4.
     */
    public static final int MSGLAYOUTICHI = 100;
    public static final int MSGLAYOUTINI = 200;
    public static final int MSGLAYOUTISAN = 300;
    public static final int MSGLAYOUTISHI = 400;
    @Override
    public int getItemViewType(int position) {
        // The switch compares the adapter position itself with the four codes, so it only changes
        // currentType at positions 100, 200, 300 or 400. At position 2, for example, no case
        // matches and the value already in currentType is returned unchanged. So rows bound while
        // currentType holds 200 all use the type 200 layout.
        switch (position) {
            case MSGLAYOUTICHI:
                currentType = MSGLAYOUTICHI;
                break;
            case MSGLAYOUTINI:
                currentType = MSGLAYOUTINI;
                break;
            case MSGLAYOUTISAN:
                currentType = MSGLAYOUTISAN;
                break;
            case MSGLAYOUTISHI:
                currentType = MSGLAYOUTISHI;
                break;
        }

        return currentType;
    }

    /**
     * Each list starts with one blank entry so row 0 can be bound and edited before any row is
     * added. Binding reads list.get(position) from the lists of the row's type, so those lists
     * need at least position + 1 entries.
     */
    public ApplyKaishaMsgAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);

        fileDatas = new ArrayList<>();

        ichiNumList = new ArrayList<>();
        iChiNameList = new ArrayList<>();
        ichiNumList.add("");
        iChiNameList.add("");

        niNameList = new ArrayList<>();
        niNum1List = new ArrayList<>();
        niNum2List = new ArrayList<>();
        niNameList.add("");
        niNum1List.add("");
        niNum2List.add("");

        sanNameList = new ArrayList<>();
        sanNum1List = new ArrayList<>();
        sanNum2List = new ArrayList<>();
        sanNewNameList = new ArrayList<>();
        sanNameList.add("");
        sanNum1List.add("");
        sanNum2List.add("");
        sanNewNameList.add("");

        yonNameList = new ArrayList<>();
        yonNumList = new ArrayList<>();
        yonNewNameList = new ArrayList<>();
        yonNameList.add("");
        yonNumList.add("");
        yonNewNameList.add("");
    }

    /**
     * Inflating with a null root skips the parent's layout params, which is why the InflateParams
     * lint check is suppressed here.
     */
    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == MSGLAYOUTICHI){
            return new Viewholder1(inflater.inflate(R.layout.item_netto_apply_kaisha_msg,null));
        }else if(viewType == MSGLAYOUTINI){
            return new Viewholder2(inflater.inflate(R.layout.item_netto_apply_kaisha_msg_ni,null));
        }else if(viewType == MSGLAYOUTISAN){
            return new Viewholder3(inflater.inflate(R.layout.item_netto_apply_kaisha_msg_san,null));
        }else if(viewType == MSGLAYOUTISHI){
            return new Viewholder4(inflater.inflate(R.layout.item_netto_apply_kaisha_msg_yon,null));
        }else {
            // Any type code other than the four constants gets no holder.
            return null;
        }
    }

    /**
     * position is final and is captured by the click listener and every TextWatcher created below,
     * so their list indexes stay fixed until the row is bound again. The full refreshes in addData
     * and removeData are what renew them. The SuppressLint silences the lint warning about keeping
     * the bound position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //申请名称，整理编号
        if (getItemViewType(position) == MSGLAYOUTICHI) {
            final Viewholder1 vh1 = (Viewholder1) holder;
            vh1.kaisha_name_txt.setText(datas.get(position));
            // Row 0 shows the add button text and every later row shows delete. The click handler
            // below relies on this text to decide what to do.
            if (position > 0) {
                vh1.kaisha_name_data.setText("删除企业");
            } else {
                vh1.kaisha_name_data.setText("添加企业");
            }
            vh1.kaisha_name_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is chosen by the button's current text, not by position. Here the
                    // delete branch also checks its text, so a button showing neither string does
                    // nothing.
                    if (vh1.kaisha_name_data.getText().toString().equals("添加企业")) {
                        // Blank entries are inserted before addData, so the lists are already long
                        // enough when the refresh rebinds the rows. For the row-0 button they land
                        // at index 1, and the entries that were at index 1 and beyond move up by
                        // one.
                        ichiNumList.add(position + 1, "");
                        iChiNameList.add(position + 1, "");
                        addData(position);
                    } else if (vh1.kaisha_name_data.getText().toString().equals("删除企业")) {
                        // Entries are removed before removeData, so the rebind it triggers reads
                        // the shifted lists. Example: deleting row 1 of three moves row 2's values
                        // to index 1.
                        ichiNumList.remove(position);
                        iChiNameList.remove(position);
                        removeData(position);
                    }
                }
            });

            // A recycled holder still carries the watcher from the row it last showed, kept in the
            // view's tag. Detaching it before setText stops the text being loaded here from being
            // written into that other row's index.
            if (vh1.apply_name_data.getTag() instanceof TextWatcher) {
                vh1.apply_name_data.removeTextChangedListener(
                        (TextWatcher) vh1.apply_name_data.getTag());
            }


            if (vh1.kaisha_num_data.getTag() instanceof TextWatcher) {
                vh1.kaisha_num_data.removeTextChangedListener(
                        (TextWatcher) vh1.kaisha_num_data.getTag());
            }

            // Stored text is loaded before the new watchers are attached, so loading it does not
            // trigger a write-back.
            vh1.apply_name_data.setText(iChiNameList.get(position));
            vh1.kaisha_num_data.setText(ichiNumList.get(position));

            TextWatcher watcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Replaces the entry for this row. With ["a", "b"] and "c" typed in row 1,
                    // removing index 1 gives ["a"] and inserting gives ["a", "c"]. If the entry is
                    // null, nothing is removed and the list grows by one, moving later entries up
                    // a place.
                    if(iChiNameList.get(position)!=null){
                        iChiNameList.remove(position);
                    }
                    iChiNameList.add(position, s.toString());
                }
            };
            vh1.apply_name_data.addTextChangedListener(watcher1);
            // The tag keeps this watcher so the next bind of this holder can find it and detach
            // it.
            vh1.apply_name_data.setTag(watcher1);

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same replace-at-position step as above, writing to the number list for this
                    // row.
                    if(ichiNumList.get(position)!=null){
                        ichiNumList.remove(position);
                    }
                    ichiNumList.add(position, s.toString());
                }
            };
            vh1.kaisha_num_data.addTextChangedListener(watcher);
            vh1.kaisha_num_data.setTag(watcher);
        } else if (getItemViewType(position) == MSGLAYOUTINI) {
            //商標内容
            final Viewholder2 vh2 = (Viewholder2) holder;
            // Type 200 rows follow the same pattern as type 100 rows, with three editable fields
            // backed by niNameList, niNum1List and niNum2List.
            vh2.kaisha_name_txt.setText(datas.get(position));
            if (position > 0) {
                vh2.kaisha_name_data.setText("删除企业");
            } else {
                vh2.kaisha_name_data.setText("添加企业");
            }
            vh2.kaisha_name_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the type 100 branch, any button text other than the add string is
                    // treated as a delete.
                    if (vh2.kaisha_name_data.getText().toString().equals("添加企业")) {
                        // All three type 200 lists get a blank at position + 1 together, so their
                        // indexes stay matched with each other.
                        niNameList.add(position + 1, "");
                        niNum1List.add(position + 1, "");
                        niNum2List.add(position + 1, "");
                        addData(position);
                    } else {
                        // Removes this row's entry from each of the three lists before removeData
                        // shifts the labels and rebinds.
                        niNameList.remove(position);
                        niNum1List.remove(position);
                        niNum2List.remove(position);
                        removeData(position);
                    }
                }
            });
            //商標選択
            if (vh2.apply_name_data.getTag() instanceof TextWatcher) {
                vh2.apply_name_data.removeTextChangedListener(
                        (TextWatcher) vh2.apply_name_data.getTag());
            }
            //収尾日
            if (vh2.kaisha_num_naiyou1_data.getTag() instanceof TextWatcher) {
                vh2.kaisha_num_naiyou1_data.removeTextChangedListener(
                        (TextWatcher) vh2.kaisha_num_naiyou1_data.getTag());
            }
            //内容
            if (vh2.kaisha_num_naiyou2_data.getTag() instanceof TextWatcher) {
                vh2.kaisha_num_naiyou2_data.removeTextChangedListener(
                        (TextWatcher) vh2.kaisha_num_naiyou2_data.getTag());
            }

            // All three detaches above must run before these setText calls, or the recycled
            // holder's old watchers would copy the loaded text into another row's entries.
            vh2.apply_name_data.setText(niNameList.get(position));
            vh2.kaisha_num_naiyou1_data.setText(niNum1List.get(position));
            vh2.kaisha_num_naiyou2_data.setText(niNum2List.get(position));

            //商標選択
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Replaces the entry at this row's index, as in the type 100 watchers.
                    if(niNameList.get(position)!=null){
                        niNameList.remove(position);
                    }
                    niNameList.add(position, s.toString());
                }
            };
            vh2.apply_name_data.addTextChangedListener(watcher);
            // Stored in the tag so a later bind of this holder can detach it before reloading
            // text.
            vh2.apply_name_data.setTag(watcher);
            //収尾日
            TextWatcher watcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same replace step for the second field, writing into niNum1List.
                    if(niNum1List.get(position)!=null){
                        niNum1List.remove(position);
                    }
                    niNum1List.add(position, s.toString());
                }
            };
            vh2.kaisha_num_naiyou1_data.addTextChangedListener(watcher1);
            vh2.kaisha_num_naiyou1_data.setTag(watcher1);
            //内容
            TextWatcher watcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same replace step for the third field, writing into niNum2List.
                    if(niNum2List.get(position)!=null){
                        niNum2List.remove(position);
                    }
                    niNum2List.add(position, s.toString());
                }
            };
            vh2.kaisha_num_naiyou2_data.addTextChangedListener(watcher2);
            vh2.kaisha_num_naiyou2_data.setTag(watcher2);
        } else if (getItemViewType(position) == MSGLAYOUTISAN) {
            final Viewholder3 vh3 = (Viewholder3) holder;
            // Type 300 rows have four editable fields, backed by sanNameList, sanNum1List,
            // sanNum2List and sanNewNameList.
            vh3.kaisha_name_txt.setText(datas.get(position));
            if (position > 0) {
                vh3.kaisha_name_data.setText("删除企业");
            } else {
                vh3.kaisha_name_data.setText("添加企业");
            }
            vh3.kaisha_name_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The four san lists are grown together at position + 1 before the label is
                    // added, keeping their indexes aligned.
                    if (vh3.kaisha_name_data.getText().toString().equals("添加企业")) {
                        sanNameList.add(position + 1, "");
                        sanNum1List.add(position + 1, "");
                        sanNum2List.add(position + 1, "");
                        sanNewNameList.add(position + 1, "");
                        addData(position);
                    } else {
                        // All four san lists lose this row's entry, then removeData drops the
                        // label and rebinds every row.
                        sanNameList.remove(position);
                        sanNum1List.remove(position);
                        sanNum2List.remove(position);
                        sanNewNameList.remove(position);
                        removeData(position);
                    }
                }
            });
            //商標選択
            if (vh3.apply_name_data.getTag() instanceof TextWatcher) {
                vh3.apply_name_data.removeTextChangedListener(
                        (TextWatcher) vh3.apply_name_data.getTag());
            }
            //申请版本
            if (vh3.kaisha_num_naiyou1_data.getTag() instanceof TextWatcher) {
                vh3.kaisha_num_naiyou1_data.removeTextChangedListener(
                        (TextWatcher) vh3.kaisha_num_naiyou1_data.getTag());
            }
            //注册版本
            if (vh3.kaisha_num_naiyou2_data.getTag() instanceof TextWatcher) {
                vh3.kaisha_num_naiyou2_data.removeTextChangedListener(
                        (TextWatcher) vh3.kaisha_num_naiyou2_data.getTag());
            }
            //新商標選択
            if (vh3.apply_new_name_data.getTag() instanceof TextWatcher) {
                vh3.apply_new_name_data.removeTextChangedListener(
                        (TextWatcher) vh3.apply_new_name_data.getTag());
            }

            // Text is loaded only after all four old watchers have been detached above, for the
            // same reason as in the type 100 branch.
            vh3.apply_name_data.setText(sanNameList.get(position));
            vh3.kaisha_num_naiyou1_data.setText(sanNum1List.get(position));
            vh3.kaisha_num_naiyou2_data.setText(sanNum2List.get(position));
            vh3.apply_new_name_data.setText(sanNewNameList.get(position));

            //商標選択
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Swaps this row's entry for the new text. A null entry is not removed, so the
                    // list would grow by one instead.
                    if(sanNameList.get(position)!=null){
                        sanNameList.remove(position);
                    }
                    sanNameList.add(position, s.toString());
                }
            };
            vh3.apply_name_data.addTextChangedListener(watcher);
            vh3.apply_name_data.setTag(watcher);
            //申请版本
            TextWatcher watcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Replace step for the first number field of this row.
                    if(sanNum1List.get(position)!=null){
                        sanNum1List.remove(position);
                    }
                    sanNum1List.add(position, s.toString());
                }
            };
            vh3.kaisha_num_naiyou1_data.addTextChangedListener(watcher1);
            vh3.kaisha_num_naiyou1_data.setTag(watcher1);
            //注册版本
            TextWatcher watcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Replace step for the second number field of this row.
                    if(sanNum2List.get(position)!=null){
                        sanNum2List.remove(position);
                    }
                    sanNum2List.add(position, s.toString());
                }
            };
            vh3.kaisha_num_naiyou2_data.addTextChangedListener(watcher2);
            vh3.kaisha_num_naiyou2_data.setTag(watcher2);
            //新商標
            TextWatcher watcher3 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Replace step for the new-name field of this row.
                    if(sanNewNameList.get(position)!=null){
                        sanNewNameList.remove(position);
                    }
                    sanNewNameList.add(position, s.toString());
                }
            };
            vh3.apply_new_name_data.addTextChangedListener(watcher3);
            vh3.apply_new_name_data.setTag(watcher3);
        } else if (getItemViewType(position) == MSGLAYOUTISHI) {
            final Viewholder4 vh4 = (Viewholder4) holder;
            // Type 400 rows have three editable fields, backed by yonNameList, yonNumList and
            // yonNewNameList.
            vh4.kaisha_name_txt.setText(datas.get(position));
            if (position > 0) {
                vh4.kaisha_name_data.setText("删除企业");
            } else {
                vh4.kaisha_name_data.setText("添加企业");
            }
            vh4.kaisha_name_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The three yon lists are grown together at position + 1 before addData
                    // appends the label.
                    if (vh4.kaisha_name_data.getText().toString().equals("添加企业")) {
                        yonNameList.add(position + 1, "");
                        yonNumList.add(position + 1, "");
                        yonNewNameList.add(position + 1, "");
                        addData(position);
                    } else {
                        // All three yon lists drop this row's entry before removeData rebinds
                        // every row with the shifted indexes.
                        yonNameList.remove(position);
                        yonNumList.remove(position);
                        yonNewNameList.remove(position);
                        removeData(position);
                    }
                }
            });
            //商標選択
            if (vh4.apply_name_data.getTag() instanceof TextWatcher) {
                vh4.apply_name_data.removeTextChangedListener(
                        (TextWatcher) vh4.apply_name_data.getTag());
            }
            //商標編号
            if (vh4.kaisha_num_data.getTag() instanceof TextWatcher) {
                vh4.kaisha_num_data.removeTextChangedListener(
                        (TextWatcher) vh4.kaisha_num_data.getTag());
            }
            //新商標選択
            if (vh4.apply_new_name_data.getTag() instanceof TextWatcher) {
                vh4.apply_new_name_data.removeTextChangedListener(
                        (TextWatcher) vh4.apply_new_name_data.getTag());
            }

            // Loaded after the three old watchers have been detached, so the loads are not copied
            // into another row's entries.
            vh4.apply_name_data.setText(yonNameList.get(position));
            vh4.kaisha_num_data.setText(yonNumList.get(position));
            vh4.apply_new_name_data.setText(yonNewNameList.get(position));

            //商標選択
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Replaces this row's entry in yonNameList with the current text.
                    if(yonNameList.get(position)!=null){
                        yonNameList.remove(position);
                    }
                    yonNameList.add(position, s.toString());
                }
            };
            vh4.apply_name_data.addTextChangedListener(watcher);
            vh4.apply_name_data.setTag(watcher);
            //商標編号
            TextWatcher watcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Replaces this row's entry in yonNumList with the current text.
                    if(yonNumList.get(position)!=null){
                        yonNumList.remove(position);
                    }
                    yonNumList.add(position, s.toString());
                }
            };
            vh4.kaisha_num_data.addTextChangedListener(watcher1);
            vh4.kaisha_num_data.setTag(watcher1);
            //新商標
            TextWatcher watcher3 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Replaces this row's entry in yonNewNameList with the current text.
                    if(yonNewNameList.get(position)!=null){
                        yonNewNameList.remove(position);
                    }
                    yonNewNameList.add(position, s.toString());
                }
            };
            vh4.apply_new_name_data.addTextChangedListener(watcher3);
            vh4.apply_new_name_data.setTag(watcher3);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from datas alone; the field lists are not checked against it.
        return datas.size();
    }
    /**
     * 申请名称，整理编号
     */
    private class Viewholder1 extends RecyclerView.ViewHolder {
        private TextView kaisha_name_txt;//会社名
        private TextView kaisha_name_data;//添加删除按钮
        private EditText apply_name_data;//申请名称
        private EditText kaisha_num_data;//整理編号

        /**
         * Holder for type 100 rows, inflated from item_netto_apply_kaisha_msg. The views are
         * looked up once here and reused every time the holder is rebound.
         */
        Viewholder1(View itemView) {
            super(itemView);
            kaisha_name_txt = itemView.findViewById(R.id.kaisha_name_txt);
            kaisha_name_data = itemView.findViewById(R.id.kaisha_name_data);
            apply_name_data = itemView.findViewById(R.id.apply_name_data);
            kaisha_num_data = itemView.findViewById(R.id.kaisha_num_data);
        }
    }
    /**
     * 商標（変更申請）
     */
    private class Viewholder2 extends RecyclerView.ViewHolder {
        private TextView kaisha_name_txt;//会社名
        private TextView kaisha_name_data;//添加删除按钮
        private EditText apply_name_data;//商标选择
        private EditText kaisha_num_naiyou1_data;//收尾日
        private EditText kaisha_num_naiyou2_data;//内容

        /**
         * Holder for type 200 rows, inflated from item_netto_apply_kaisha_msg_ni. Its two naiyou
         * fields map to niNum1List and niNum2List.
         */
        Viewholder2(View itemView) {
            super(itemView);
            kaisha_name_txt = itemView.findViewById(R.id.kaisha_name_txt);
            kaisha_name_data = itemView.findViewById(R.id.kaisha_name_data);
            apply_name_data = itemView.findViewById(R.id.apply_name_data);
            kaisha_num_naiyou1_data = itemView.findViewById(R.id.kaisha_num_naiyou1_data);
            kaisha_num_naiyou2_data = itemView.findViewById(R.id.kaisha_num_naiyou2_data);
        }
    }
    /**
     * 商標（新規申請）
     */
    private class Viewholder3 extends RecyclerView.ViewHolder {
        private TextView kaisha_name_txt;//会社名
        private TextView kaisha_name_data;//添加删除按钮
        private EditText apply_name_data;//商标选择
        private EditText kaisha_num_naiyou1_data;//申请版本
        private EditText kaisha_num_naiyou2_data;//注册版本
        private EditText apply_new_name_data;//商标名称

        /**
         * Holder for type 300 rows, inflated from item_netto_apply_kaisha_msg_san. Its four edit
         * fields map in order to sanNameList, sanNum1List, sanNum2List and sanNewNameList.
         */
        Viewholder3(View itemView) {
            super(itemView);
            kaisha_name_txt = itemView.findViewById(R.id.kaisha_name_txt);
            kaisha_name_data = itemView.findViewById(R.id.kaisha_name_data);
            apply_name_data = itemView.findViewById(R.id.apply_name_data);
            kaisha_num_naiyou1_data = itemView.findViewById(R.id.kaisha_num_naiyou1_data);
            kaisha_num_naiyou2_data = itemView.findViewById(R.id.kaisha_num_naiyou2_data);
            apply_new_name_data = itemView.findViewById(R.id.apply_new_name_data);
        }
    }
    /**
     * 商標（変更申請）
     */
    private class Viewholder4 extends RecyclerView.ViewHolder {
        private TextView kaisha_name_txt;//会社名
        private TextView kaisha_name_data;//添加删除按钮
        private EditText apply_name_data;//商标选择
        private EditText kaisha_num_data;//商标编号
        /**
         * Bound to yonNewNameList for this row.
         */
        private EditText apply_new_name_data;
        /**
         * Holder for type 400 rows, inflated from item_netto_apply_kaisha_msg_yon. Its three edit
         * fields map to yonNameList, yonNumList and yonNewNameList.
         */
        Viewholder4(View itemView) {
            super(itemView);
            kaisha_name_txt = itemView.findViewById(R.id.kaisha_name_txt);
            kaisha_name_data = itemView.findViewById(R.id.kaisha_name_data);
            apply_name_data = itemView.findViewById(R.id.apply_name_data);
            kaisha_num_data = itemView.findViewById(R.id.kaisha_num_data);
            apply_new_name_data = itemView.findViewById(R.id.apply_new_name_data);
        }
    }

}
