/*
 * Orders brand records by their topc string: "@" sorts first, "#" sorts last, and any other values
 * compare with String.compareTo.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;

import java.util.Comparator;

public class PinyinComparator implements Comparator<BrandListResponse.DataBean.RecordsBean> {
    @Override
    public int compare(BrandListResponse.DataBean.RecordsBean one, BrandListResponse.DataBean.RecordsBean two) {
        // 自定义的比较器
        if (one.topc.equals(two.topc)) {
            return 0;
        } else if (one.topc.equals("@") || two.topc.equals("#")) {
            return -1;
        } else if (one.topc.equals("#") || two.topc.equals("@")) {
            return 1;
        } else {
            // compareTo compares UTF-16 code units, so "A" sorts before "a".
            return one.topc.compareTo(two.topc);
        }
    }
}
