/*
 * Keeps a most-recent-first list of up to 8 search strings in memory and mirrors it into
 * SharedPreferences. The preferences file and its keys are derived from the name argument. The
 * stored count bounds how many indexed entries are read back, and every add, remove or clear
 * rewrites the whole list.
 */
package com.renrato.app_dbc1.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {
    private String history;
    private String history_size_key;
    private String history_title_key;

    private Context mContext;

    private List<String> searchList;
    private final int MaxSize = 8;
    private SharedPreferences preferences;
    public SearchHistory(Context context,String name){
        this.mContext = context;
        init(name);
        preferences = mContext.getSharedPreferences(history, Context.MODE_PRIVATE);
        // The stored size limits the loop, so entries left at higher indexes by an earlier, longer
        // list are never read.
        for (int i = 0; i < preferences.getInt(history_size_key, 0); i++) {
            searchList.add(preferences.getString(history_title_key + "_" +i, ""));
        }
    }

    private void init(String name){
        searchList = new ArrayList<>();
        history = name + "_search_history";
        history_size_key = name + "_search_history_size";
        history_title_key = name + "_search_history_title";
    }


    public void add(String str){
        if (TextUtils.isEmpty(str)) return;
        // A repeated string is moved to the front instead of being duplicated.
        if (searchList.contains(str)) {
            searchList.remove(str);
            searchList.add(0,str);
        }else {
            searchList.add(0,str);
        }
        // At most one item is over the limit after an insert. With 8 entries, adding a new one
        // makes 9, and removing index 8 drops the oldest.
        if (searchList.size() > MaxSize) {
            searchList.remove(MaxSize);
        }
        save();
    }


    public void remove(String str){
        if (TextUtils.isEmpty(str)) return;
        searchList.remove(str);
        save();
    }

    public void clear(){
        searchList.clear();
        save();
    }

    public List<String> getHistory(){
        // Returns the live list. Changes made through it are not persisted until the next add,
        // remove or clear calls save.
        return searchList;
    }

    private void save(){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(history_size_key, searchList.size());
        for (int i = 0; i < searchList.size(); i++) {
            editor.putString(history_title_key + "_" + i, searchList.get(i));
        }
        editor.commit();
    }
}
