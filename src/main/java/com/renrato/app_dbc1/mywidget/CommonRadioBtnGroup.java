/*
 * A grid of single-choice buttons: a RecyclerView with a GridLayoutManager shows KeyValuePair
 * items through MyRadioBtnGroupAdapter, and at most one item is tracked as checkedItem. Items come
 * from a list of MDictionary or from two string-array resources, and taps, code lookups and
 * auto-selection all update the selected flags, refresh the adapter and report the chosen item to
 * an optional ItemClickListener. setValues must run before any tap, lookup or clear, since those
 * read mylist.
 */
package com.renrato.app_dbc1.mywidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.MyRadioBtnGroupAdapter;
import com.renrato.app_dbc1.bean.KeyValuePair;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.common.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommonRadioBtnGroup extends FrameLayout {

    private RecyclerView recyclerView;
    private int colNum=1;
    private List<KeyValuePair> mylist;
    private MyRadioBtnGroupAdapter adapter;
    private Context context;
    private String titleString;
    private int styleInt;
    private boolean canClick=true;
    private ItemClickListener clickCallBack;
    private KeyValuePair checkedItem;
    public CommonRadioBtnGroup(Context context) {
        super(context);
        createView(context);
    }
    public CommonRadioBtnGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.radioBtnGroup);
        // Styleable index 0 is the column count (default 3), index 1 the adapter style (default
        // 0), index 2 the title used by validate; they are read before createView because it
        // builds the grid and adapter from colNum and styleInt.
        colNum = ta.getInt(0, 3);
        titleString = ta.getString(2);
        styleInt = ta.getInt(1, 0);
        ta.recycle();
        createView(context);
    }

    public CommonRadioBtnGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor reads no attributes, so colNum stays 1, styleInt 0 and titleString
        // null.
        createView(context);
    }




    public void setColNum(int colNum) {
        this.colNum = colNum;
        // A new GridLayoutManager replaces the old one, since the span count is applied by
        // rebuilding the manager.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context,colNum);
        recyclerView.setLayoutManager(layoutManager );
    }

    private void createView(Context context) {
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.common_view_radiogroup,this);
        recyclerView = findViewById(R.id.my_recyclerview);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context,colNum);
        recyclerView.setLayoutManager(layoutManager );
        // The white divider of width 25 is added once here; setColNum swaps only the layout
        // manager and keeps this decoration.
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context, 25, getResources().getColor(R.color.white)));
        recyclerView.setAdapter(adapter=new MyRadioBtnGroupAdapter(context,styleInt));
        adapter.setOnItemClickListener(new MyRadioBtnGroupAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(int p, RecyclerView.ViewHolder holder) {
                // A tap counts only when the whole group is enabled and that item's own canClick
                // flag is set.
                if (canClick&&mylist.get(p).isCanClick()) {
                    KeyValuePair item = mylist.get(p);
                        if (checkedItem != null) {
                            if (item.equals(checkedItem)) {
                            // Tapping the item that is already checked does nothing and fires no
                            // callback.
                            return;
                        } else {
                            checkedItem.setSelected(false);
                            item.setSelected(true);
                            checkedItem = item;
                            // The whole list is refreshed so that both the previously checked row
                            // and the new one redraw.
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        checkedItem = item;
                        item.setSelected(true);
                        // With nothing checked before, only the tapped row changes, so a
                        // single-item refresh is enough.
                        adapter.notifyItemChanged(p);
                    }
                    if (clickCallBack != null) {
                        clickCallBack.onItemClick(checkedItem);
                    }
                }
            }
        });
    }

    //初始值
    public void setValues(List<MDictionary> values) {
        setValues(values, false);
    }
    public void setValues(List<MDictionary> values, boolean isAutoSel) {
        // A null list leaves the current items and selection untouched.
        if (values == null) return;
        else {
            mylist = new ArrayList<KeyValuePair>(values.size());
            // The old selection is dropped because its items are replaced by new KeyValuePair
            // objects.
            checkedItem = null;
            int index = 0;
            for (MDictionary dic : values) {
                KeyValuePair kvp = new KeyValuePair(dic.getCode(), dic.getName());
                // With isAutoSel the first entry is checked and the callback fires at once, before
                // the adapter receives the list; an empty list selects nothing.
                if (index == 0 && isAutoSel) {
                    if (clickCallBack != null) {
                        clickCallBack.onItemClick(kvp);
                    }
                    checkedItem = kvp;
                    kvp.setSelected(true);
                }
                mylist.add(kvp);
                index++;
            }
            adapter.setList(mylist);
            adapter.notifyDataSetChanged();
        }
    }

    public void setValues(int valueStrID, int dicCodeStrID) {
        setValues(valueStrID, dicCodeStrID, false);
    }

    public void setValues(int valueStrID, int dicCodeStrID, boolean isAutoSel) {
        String[] names = getResources().getStringArray(valueStrID);
        String[] codes = getResources().getStringArray(dicCodeStrID);
        if (names.length > 0) {
            mylist = new ArrayList<>(names.length);
            for (int i = 0; i < names.length; i++) {
                // Names and codes are paired by position, so codes[i] must exist for every
                // names[i]; a code array shorter than the names array throws.
                KeyValuePair kvp = new KeyValuePair(codes[i], names[i]);
                if (i == 0 && isAutoSel) {
                    if (clickCallBack != null) {
                        clickCallBack.onItemClick(kvp);
                    }
                    checkedItem = kvp;
                    kvp.setSelected(true);
                }
                mylist.add(kvp);
            }
            adapter.setList(mylist);
            adapter.notifyDataSetChanged();
        }
    }

    //初始选择
    public void setCheckedbyCode(String code) {
        setCheckedbyCode(code, true);
    }

    public void setCheckedbyCode(String code, boolean fromUser) {
        // An empty or null code clears the selection only when fromUser is true; otherwise it
        // returns with the selection kept.
        if (TextUtils.isEmpty(code) && fromUser) {
            clearChecked();
        }
        if (TextUtils.isEmpty(code))
            return;

        for (int i = 0; i < mylist.size(); i++) {
            KeyValuePair k = mylist.get(i);
            // For codes A, B, C and code "B": A and C are deselected, B is selected, checkedItem
            // becomes B and the callback receives B.
            if (k.getCode().equals(code)) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(k);
                }
                checkedItem = k;
                checkedItem.setSelected(true);
            } else {
                k.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    //清空选择
    public void clearChecked() {
        // Clearing fires no callback.
        checkedItem = null;
        for (int i = 0; i < mylist.size(); i++) {
            KeyValuePair k = mylist.get(i);
            k.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    //获取选择
    public String getCheckedCode() {
        // An empty string rather than null means nothing is checked; validate depends on this.
        return checkedItem == null ? "" : checkedItem.getCode();
    }

    //获取Text选择
    public String getCheckedName() {
        return (checkedItem == null ? "" : checkedItem.getName());
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            // Passing true leaves canClick as it is, and the parent's setEnabled is not called, so
            // a cleared group stays unclickable.
            canClick = false;
        }
    }

    //是否为空
    public boolean validate() {
        if (TextUtils.isEmpty(getCheckedCode())) {
            // The message is built from the title read from styleable index 2.
            Toast.makeText(getContext(), "请选择" + titleString, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    //单独控制某个子项
    public void setCanClickByIndex(int index,boolean isCan){
        // An index at or past the list size is ignored.
        if(index < mylist.size()) {
            mylist.get(index).setCanClick(isCan);
            // Disabling the checked item clears the selection for the whole group.
            if(mylist.get(index).isSelected()&&!isCan){  //是否选中 且不可选
                clearChecked();
            }
            adapter.notifyItemChanged(index);
        }
    }

    //点击回调监听
    public void setItemClickCallBack(ItemClickListener clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickListener {
        void onItemClick(KeyValuePair k);
    }


}
