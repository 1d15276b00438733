package com.renrato.app_dbc1.utils;

import android.text.TextUtils;

import com.renrato.app_dbc1.bean.MDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * Look-ups in dictionary lists (name/code pairs from BaseDataCache, ZLBaseDataCache and ConstantData).
 */
public class MDictionaryUtil {

    /**
     * Name of the first entry of a filter list: it stands for "no filter" and has an empty code.
     */
    public static final String QUERY_ALL_NAME = "不限";

    /**
     * A filter list: a "不限" entry with an empty code, then the given entries. The given list is left unchanged; null
     * gives just the "不限" entry.
     */
    public static List<MDictionary> getQueryDictionary(List<MDictionary> dictionaries) {
        List<MDictionary> query = new ArrayList<>();
        query.add(new MDictionary(QUERY_ALL_NAME, ""));
        if (dictionaries != null) {
            query.addAll(dictionaries);
        }
        return query;
    }

    /**
     * Code of the first entry with this name, or "" when there is none.
     */
    public static String getCodeByName(List<MDictionary> dictionaries, String name) {
        int position = indexOfName(dictionaries, name);
        return position < 0 ? "" : dictionaries.get(position).getCode();
    }

    /**
     * Name of the first entry with this code, or "" when there is none.
     */
    public static String getNameByCode(List<MDictionary> dictionaries, String code) {
        int position = indexOfCode(dictionaries, code);
        return position < 0 ? "" : dictionaries.get(position).getName();
    }

    /**
     * Index of the first entry with this name, or 0 (the first option of a picker) when there is none.
     */
    public static int getPostionByName(List<MDictionary> dictionaries, String name) {
        return Math.max(indexOfName(dictionaries, name), 0);
    }

    /**
     * Index of the first entry with this code, or 0 (the first option of a picker) when there is none.
     */
    public static int getPostionByCode(List<MDictionary> dictionaries, String code) {
        return Math.max(indexOfCode(dictionaries, code), 0);
    }

    private static int indexOfName(List<MDictionary> dictionaries, String name) {
        if (dictionaries == null || name == null) return -1;
        for (int i = 0; i < dictionaries.size(); i++) {
            if (name.equals(dictionaries.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfCode(List<MDictionary> dictionaries, String code) {
        if (dictionaries == null || TextUtils.isEmpty(code)) return -1;
        for (int i = 0; i < dictionaries.size(); i++) {
            if (code.equals(dictionaries.get(i).getCode())) {
                return i;
            }
        }
        return -1;
    }
}
