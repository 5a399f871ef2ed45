// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureConfig (the older release the
// app calls, served by no registry): the constants the app uses.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode: more than one may be picked. */
    public static final int MULTIPLE = 2;
    /** The request code the app picks with. */
    public static final int CHOOSE_REQUEST = 188;
}
