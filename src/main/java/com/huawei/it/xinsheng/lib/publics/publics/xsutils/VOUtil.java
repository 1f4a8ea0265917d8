package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Null-safe getters for the beans' fields: a null String, list or map comes back empty.
 */
public class VOUtil {
    public static String get(String s) {
        return s == null ? "" : s;
    }

    public static <T> List<T> get(List<T> list) {
        return list == null ? new ArrayList<T>(0) : list;
    }

    public static <K, V> HashMap<K, V> get(HashMap<K, V> map) {
        return map == null ? new HashMap<K, V>() : map;
    }

    /** Any other value is handed back as it is. */
    public static <T> T get(T t) {
        return t;
    }
}
