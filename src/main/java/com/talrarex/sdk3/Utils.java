/*
 * Static wrappers over SystemProperties and BitmapFactory that pass the caller's default through
 * unchanged.
 */
package com.talrarex.sdk3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemProperties;

public class Utils {

    public static String getProperty(String key, String defValue) {
        return SystemProperties.get(key, defValue);
    }

    public static int getIntProperty(String key, int defValue) {
        // getInt returns defValue when the key is unset or its value is not a number.
        return SystemProperties.getInt(key, defValue);
    }

    /**
     * Reads the image file at imagePath; null when there is none or it is not an image.
     */
    public static Bitmap utilConvertStringToBitmap(String imagePath) {
        // The null check keeps a null path from reaching decodeFile.
        return imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
    }
}
