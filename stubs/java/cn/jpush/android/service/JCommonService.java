// Stand-in for JPush's cn.jpush.android.service.JCommonService: the service the app subclasses for
// JPush. The stand-in push service has nothing for it to do.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
