/*
 * Screen offering two login choices and a close button, carrying a closeFlag string through from
 * its launching intent. Closing by button or by back press calls MainActivity.jumpto(0) when the
 * flag is one of four fixed values and MainActivity.vpMain is non-null; it then finishes. Choosing
 * the commercial option opens LoginCommercialActivity with the same flag and then finishes this
 * screen.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.harper_zhang.investrentapplication.R;

public class LoginPreviewActivity extends AppCompatActivity {
    String closeFlag = null; //关闭当前窗口类型标识

    /**
     * 代码不响应手机系统的字体设置方案
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Once updateConfiguration has set the scale to 1.0, later calls see 1.0 and skip the
        // rewrite.
        if (resources != null && resources.getConfiguration().fontScale != (float) 1.0) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏通知栏目
        setContentView(R.layout.activity_login_preview);
        // Binds after setContentView so that the three click targets exist in the decor view.
        ButterKnife.bind(this);
        // Stays null when the launching intent has no "closeFlag" extra.
        closeFlag = getIntent().getStringExtra("closeFlag");
    }

    @OnClick({R.id.img_close, R.id.mem_common, R.id.mem_commercial})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_close:
                // Example: closeFlag "3out" with vpMain set leads to jumpto(0). A flag of "2in",
                // an empty or null flag, or a null vpMain skips the call, and the screen only
                // finishes.
                if(!TextUtils.isEmpty(closeFlag)&&MainActivity.vpMain!=null&&(closeFlag.equals("3in")||closeFlag.equals("4in")||closeFlag.equals("3out")||closeFlag.equals("4out"))){
                    MainActivity.jumpto(0);
                }
                finish();
                break;
            case R.id.mem_common:
                break;
            case R.id.mem_commercial:
                intent = new Intent(LoginPreviewActivity.this, LoginCommercialActivity.class);
                // Forwards the flag so the next screen receives the same value.
                intent.putExtra("closeFlag",closeFlag);
                startActivityForResult(intent,1);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 1 with result code 10 replaces the flag; any other result leaves it
        // unchanged.
        if(requestCode==1&&resultCode == 10){
            closeFlag = intent.getStringExtra("closeFlag");
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the same four-value rule as the close button, so back and close behave the same
        // way.
        if(!TextUtils.isEmpty(closeFlag)&&MainActivity.vpMain!=null&&(closeFlag.equals("3in")||closeFlag.equals("4in")||closeFlag.equals("3out")||closeFlag.equals("4out"))){
            MainActivity.jumpto(0);
        }
        finish();
    }
}
