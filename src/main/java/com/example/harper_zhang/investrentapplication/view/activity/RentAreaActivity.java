/*
 * Shows a zoomable image whose URL is built from a path passed in the launching Intent, places
 * four icons on it once its layout is ready, and returns a chosen position to the caller as the
 * activity result. It also pins the font scale to 1 on every resource lookup, so text size ignores
 * the user's system setting.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.utils.ImageDragRectLayout;

/**
 *显示租赁区域图片，点击区域后返回所选位置的页面
 */
public class RentAreaActivity extends AppCompatActivity {
    /**
     * Acts as the back control; a click on it finishes the activity with no result set.
     */
    @BindView(R.id.back)
   LinearLayout back;
   @BindView(R.id.zoom_view)
   ImageDragRectLayout imageDotLayout;
   /**
    * A path taken from the Intent and appended to Constant.LEASE_BASE_URL.
    */
   private String imageUrl;
   @Override
   public Resources getResources() {
      // Runs on every resource access. When the font scale is not 1, for example a user setting of
      // 1.3, it writes 1 into the Configuration and reapplies it, so sp sizes render as at the
      // default.
      Resources res = super.getResources();
      if (res != null && res.getConfiguration().fontScale!=1) {
         Configuration config = res.getConfiguration();
         config.fontScale = 1;
         res.updateConfiguration(config, res.getDisplayMetrics());
      }
      return res;
   }
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_rent_area);
      // Binding must follow setContentView, because it looks views up in the layout just inflated.
      ButterKnife.bind(this);
      back.setOnClickListener( new View.OnClickListener(){

         @Override
         public void onClick(View v) {
            finish();
         }
      });
      // Reads the extra under the key "imageAUrl", so the launching code must use that exact key.
      imageUrl = getIntent().getStringExtra("imageAUrl");
      imageDotLayout.setImageBig(this, Constant.LEASE_BASE_URL+imageUrl,2);
      // The icons are added in this callback, once the layout reports ready, and not directly in
      // onCreate.
      imageDotLayout.setOnLayoutReadyListener(new ImageDragRectLayout.OnLayoutReadyListener() {
         @Override
         public void onLayoutReady() {

            imageDotLayout.addMiddleIcon(420,135, (float)0.54, (float)0.67);
            imageDotLayout.addMiddleIcon(410, 200, (float)0.71,(float)0.485);
            imageDotLayout.addMiddleIcon(400,180, (float)0.31, (float)0.46);
            imageDotLayout.addMiddleIcon(180,130, (float)0.435, (float)0.33);
         }
      });
   }
   /**
    * Returns position under "rentFragment" with result code 100 and closes, so the caller must
    * check that code in onActivityResult.
    */
   public void clikAreaPosition(int position){
      Intent intent = new Intent();
      intent.putExtra("rentFragment",position);
      setResult(100,intent);
      finish();
   }
   /**
    * Both overrides only call the superclass, so lifecycle behaviour is the platform default.
    */
   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   @Override
   protected void onRestart() {
      super.onRestart();
   }
}
