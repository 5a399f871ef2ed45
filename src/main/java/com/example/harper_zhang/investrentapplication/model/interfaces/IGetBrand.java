/*
 * Brand queries and edits reported through raw listeners. Only some calls carry a token:
 * getBrandList has none, while getMemBrand and resetBrand take one first.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;

import java.util.List;

public interface IGetBrand {
    /**
     * It shares MyCollectionListRequest with getMemBrand; only the token sets the two apart.
     */
    void getBrandList(MyCollectionListRequest brandRequest,CallBackListener listener);
    void getMemBrand(String token,MyCollectionListRequest brandRequest,CallBackListener listener);
    /**
     * The first argument is a plain string named vaule rather than token.
     */
    void createBrand(String vaule, BrandCreateRequest brandCreateRequest, CallBackListener listener);
    /**
     * This call sends a whole list of BrandCreateRequest beans in one call, unlike createBrand,
     * which sends one.
     */
    void resetBrand(String token,List<BrandCreateRequest> list,CallBackListener listener);
}
