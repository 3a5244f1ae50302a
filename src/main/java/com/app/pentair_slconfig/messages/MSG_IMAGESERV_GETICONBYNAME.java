/*
 * Requests an icon by its path name under message ID 9116 and turns the reply into a Bitmap. The
 * request payload is one string, the reply is two ints and then the image bytes, and getPicture
 * exposes the decoded result.
 */
package com.app.pentair_slconfig.messages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.pentair_slconfig.System.ByteHelper;

public class MSG_IMAGESERV_GETICONBYNAME extends HLMessage {
    private Bitmap picture;
    private int compressionType;
    private int imageSize;
    /**
     * In the Java source each double backslash is one backslash, so the path separators are single
     * backslashes.
     */
    private static String picFullName = "MAIN\\128PT\\SYS\\HOME_MAIN";
    private String requestName = picFullName;

    public static MSG_IMAGESERV_GETICONBYNAME QUERY(short senderID, String picName) {
        MSG_IMAGESERV_GETICONBYNAME ret;

        // A null picName keeps the default path from requestName's initializer.
        ret = new MSG_IMAGESERV_GETICONBYNAME(senderID, (short) 9116);
        if (picName != null)
            ret.requestName = picName;
        return ret;
    }

    private MSG_IMAGESERV_GETICONBYNAME(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_IMAGESERV_GETICONBYNAME(byte[] header, byte[] data) {
        super(header, data);
    }

    public MSG_IMAGESERV_GETICONBYNAME(HLMessage msg) {
        super(msg);
    }

    @Override
    public byte[] asByteArray() {
        putString(requestName);
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        int start=0;

        compressionType = ByteHelper.getIntFromByteArrayLittleEndian(data,start);
        start += 4;
        imageSize = ByteHelper.getIntFromByteArrayLittleEndian(data,start);
        start += 4;
        // The image bytes start at offset 8 and span imageSize bytes; BitmapFactory returns null
        // if they cannot be decoded, so picture can be null.
        picture = BitmapFactory.decodeByteArray(data, start, imageSize);
    }

    public Bitmap getPicture() {
        return picture;
    }
}
