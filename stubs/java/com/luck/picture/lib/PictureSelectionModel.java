// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelectionModel (the older release the
// app calls, served by no registry): the settings of one pick, handed to Android's document picker.
// What belongs to the library's own gallery screen (theme, grid, camera, preview, zoom, preselected
// media, a minimum) has no place in the document picker and is taken and left out.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final int mMimeType;
    private int mMaxSelectNum = 9;
    private int mSelectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        mMimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    /** Opens the document picker; the pick comes back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        int max = mSelectionMode == PictureConfig.MULTIPLE ? mMaxSelectNum : 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mMimeType == PictureMimeType.ofAudio() ? "audio/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        PictureSelector.sMaxSelectNum = max;
        PictureSelector.sMimeType = mMimeType;
        mSelector.startForResult(intent, requestCode);
    }
}
