/*
 * Converts between Base64 text and Bitmap images using Android's Base64 and BitmapFactory.
 */
package com.norvotia.c.client.uilts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapInvocation {
    /**
     * @param string  base64字符
     * @return        base64转bitmap
     */
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
       // Decoding errors are caught and printed, and the method then returns null; BitmapFactory
       // also yields null for bytes it cannot read as an image.
       byte[] bitmapArray = Base64.decode(string.getBytes(), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * @param bitmap
     * @return bitmap转base64字符
     */
    public static String bitmaptoString(Bitmap bitmap){
        //将Bitmap转换成字符串
        String string=null;
        ByteArrayOutputStream bStream=new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output; the DEFAULT flag
        // wraps the encoded text with line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG,100,bStream);
        byte[]bytes=bStream.toByteArray();
        string= Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }
}
