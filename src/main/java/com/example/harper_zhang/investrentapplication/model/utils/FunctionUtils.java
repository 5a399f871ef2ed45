/*
 * Static helpers with no shared state: regex format checks, a sort-key comparator, a network
 * check, an app presence check and two view setters. Each check returns false for null.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.harper_zhang.investrentapplication.MyApplication;

/**
 * 常用的格式校验、网络判断和控件赋值方法。
 */
public class FunctionUtils {

    public static boolean checkEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 手机号码：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // The second digit must be 3 to 9, so 12812345678 fails even though it has 11 digits.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 企业电话：数字，可带区号横线，7 到 20 位
     */
    public static boolean isPhoneNumLegal(String phone) {
        // A digit, then 5 to 18 digits or dashes, then a digit, giving 7 to 20 characters in all:
        // 021-12345678 passes and 12345 fails.
        return phone != null && phone.matches("[0-9][0-9-]{5,18}[0-9]");
    }

    /**
     * 密码：至少 8 位，由字母和数字组合
     */
    public static boolean isPsdLegal(String psd) {
        // The lookaheads need at least one letter and one digit, and the character class allows
        // nothing else: abc12345 passes, while abcdefgh and abc1234! fail.
        return psd != null && psd.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{8,}");
    }

    /**
     * 会员名称：中文、字母、数字或下划线
     */
    public static boolean isMemNameLegal(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    }

    /**
     * 统一社会信用代码：18 位字母和数字
     */
    public static boolean isTaxCodeLegal(String taxCode) {
        return taxCode != null && taxCode.matches("[A-Za-z0-9]{18}");
    }

    /**
     * Orders the shop sort keys, which are non-negative integers as text or "", by number: a
     * shorter key comes first, and keys of the same length compare as text. "" sorts first.
     */
    public static int compareShopOrderKeys(String key1, String key2) {
        // "9" against "10" compares lengths 1 and 2 and puts "9" first. "12" against "10" has
        // equal lengths and falls back to text order. A null key throws.
        return key1.length() != key2.length() ? key1.length() - key2.length() : key1.compareTo(key2);
    }

    public static boolean isNetworkGood() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getsInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no manager or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWeiXinInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void setImg(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }
}
