// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (the older release the
// app calls, served by no registry): the kinds of media and the kind of a MIME type.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The kind of a MIME type such as "image/jpeg": 1 an image, 2 a video, 3 an audio. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }
}
