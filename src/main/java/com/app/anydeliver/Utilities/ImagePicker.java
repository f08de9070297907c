/*
 * Creates an empty, uniquely named JPEG file in the app's own external pictures directory, for the
 * camera to write a photo into.
 */
package com.app.anydeliver.Utilities;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ImagePicker
 * <p>Files for the pictures that the camera takes</p>
 */
public class ImagePicker {

    public static File createImageFile(Context context) throws IOException {
        // Locale.ENGLISH keeps the stamp in ASCII digits whatever the device language, such as
        // Arabic.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds its own unique characters between the prefix and ".jpg", so two
        // calls in the same second still get different files; a null storageDir makes it use the
        // system temporary directory.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }
}
