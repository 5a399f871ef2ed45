// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector (the older release the app
// calls, served by no registry): the pick goes to Android's document picker (ACTION_GET_CONTENT);
// obtainMultipleResult copies each picked file into the app's cache, so that a LocalMedia's path is
// a file the app can upload; the preview opens the picked image with ACTION_VIEW.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Set by create(), read by obtainMultipleResult, which gets only the result Intent. */
    private static Context sContext;
    /** Of the last pick opened (PictureSelectionModel.forResult). */
    static int sMaxSelectNum = Integer.MAX_VALUE;
    static int sMimeType;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /** The picked files (at most the maximum asked for); a file that cannot be read is left out. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = sContext.getContentResolver();
        File dir = new File(sContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        for (int i = 0; i < uris.size() && result.size() < sMaxSelectNum; i++) {
            Uri uri = uris.get(i);
            String type = resolver.getType(uri);
            if (type == null) {
                type = "image/jpeg";
            }
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File file = new File(dir, System.currentTimeMillis() + "_" + i + (extension != null ? "." + extension : ""));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new FileNotFoundException(uri.toString());
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                result.add(new LocalMedia(file.getPath(), uri, type, sMimeType));
            } catch (IOException e) {
                Log.w("PictureSelector", "cannot read " + uri, e);
            }
        }
        return result;
    }

    /** Opens the picked content of medias[position] in the system's viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(media.getUri(), media.getPictureType())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
