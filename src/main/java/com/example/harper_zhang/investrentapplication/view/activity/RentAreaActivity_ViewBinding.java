/*
 * Binds the zoom layout and the back layout of RentAreaActivity to its fields by resource id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and findRequiredViewAsType fails if an id is missing or has another type.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.utils.ImageDragRectLayout;

public class RentAreaActivity_ViewBinding implements Unbinder {
  private RentAreaActivity target;

  public RentAreaActivity_ViewBinding(RentAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentAreaActivity_ViewBinding(RentAreaActivity target, View source) {
    this.target = target;

    target.imageDotLayout = Utils.findRequiredViewAsType(source, R.id.zoom_view, "field 'imageDotLayout'", ImageDragRectLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RentAreaActivity target = this.target;
    // A second unbind throws, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDotLayout = null;
    target.back = null;
  }
}
