/*
 * Requests an image from the weather service and decodes the reply into a Bitmap. The request body
 * is two integers, both 200, appended before the base serialization. The reply is read as a
 * compression-type int, a description string, an image byte count, and then that many image bytes
 * for BitmapFactory.
 */
package com.app.pentair_slconfig.messages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;

// RequestType = 9813
public class MSG_WEATHER_GETCCIMAGE extends HLMessage {
    /**
     * These defaults stay in place until decode runs, so before then the getters return 0, an
     * empty string or a null bitmap.
     */
    private int m_compressionType = 0;
    private String m_description = "";
    private int m_imageSize = 0;
    private Bitmap m_bitmap;

    public MSG_WEATHER_GETCCIMAGE(HLMessage msg) {
        super(msg);
    }

    private MSG_WEATHER_GETCCIMAGE(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_WEATHER_GETCCIMAGE(byte[] header, byte[] data) {
        super(header, data);
    }

    public static MSG_WEATHER_GETCCIMAGE QUERY(short senderID) {
        return new MSG_WEATHER_GETCCIMAGE(senderID, (short)9813);
    }

    @Override
    public byte[] asByteArray() {

        putInteger(200);
        putInteger( 200);
        return super.asByteArray();
    }

    public int getCompressionType() { return m_compressionType; }
    public int getImageSize() { return m_imageSize; }
    public String getDescription() { return m_description; }
    public Bitmap getBitmap() { return m_bitmap; }

    @Override
    protected void decode() {

        // The offset is kept in a local variable, so this decode does not update the inherited
        // startIndex.
        int startIndex = 0;
        m_compressionType = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        PentReference ref = new PentReference(startIndex);
        m_description = HLMessageTypeHelper.extractString(data, ref);
        startIndex = (Integer) ref.getValue();

        m_imageSize = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        // Checks the declared size against the bytes actually left. Writing the bound as
        // data.length - startIndex avoids the overflow that startIndex + m_imageSize could hit for
        // a huge size. Example: with 100 bytes of data and the image starting at 20, up to 80
        // bytes are allowed, so a declared size of 90 leaves m_bitmap null.
        if (m_imageSize >= 0 && startIndex <= data.length && m_imageSize <= data.length - startIndex) {
            // decodeByteArray returns null when the bytes are not a decodable image, so m_bitmap
            // can be null even when the size check passes.
            m_bitmap = BitmapFactory.decodeByteArray(data, startIndex, m_imageSize);
        } else {
            m_bitmap = null;
        }
    }

}
