// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (the older release the app
// calls, served by no registry): one picked file. The stand-in neither crops nor compresses, so
// isCut and isCompressed are false and the cut and compressed paths null.
package com.luck.picture.lib.entity;

import android.net.Uri;

public class LocalMedia {
    private final String path;
    private final Uri uri;
    private final String pictureType;
    private final int mimeType;

    public LocalMedia(String path, Uri uri, String pictureType, int mimeType) {
        this.path = path;
        this.uri = uri;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
    }

    /** A file in the app's cache, a copy of the picked content. */
    public String getPath() {
        return path;
    }

    /** The picked content itself, which the preview opens. */
    public Uri getUri() {
        return uri;
    }

    /** The MIME type, e.g. "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }

    /** The kind the gallery was opened for: PictureMimeType.ofImage() or ofAudio(). */
    public int getMimeType() {
        return mimeType;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }
}
