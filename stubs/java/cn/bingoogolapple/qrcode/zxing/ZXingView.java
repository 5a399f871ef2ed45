// Stand-in for BGAQRCode-Android's cn.bingoogolapple.qrcode.zxing.ZXingView (served by no registry):
// the ZXing scanner view, a plain view here (see QRCodeView).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
