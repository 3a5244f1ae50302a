/*
 * Reads variable-length fields from a received payload, using a PentReference as a cursor that
 * each call moves past the field it consumed. A string is a 4-byte length whose top bit marks
 * UTF-16 content, followed by the characters and padding to four bytes. A color is three
 * consecutive ints for red, green and blue.
 */
package com.app.pentair_slconfig.messages;

import android.graphics.Color;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;

public class HLMessageTypeHelper {
    /**
     * If the offset or the length fails its checks, this returns "" and leaves ref unchanged,
     * which callers can use to detect failure; a zero length still advances ref by 4.
     */
    public static String extractString(byte[] data, PentReference ref) {
        String ret = "";
        int l, i, k;
        int limitCheck = 30000;

        char[] buff;
        byte b;
        char c;

        k = (int)ref.getValue();
        if (k < 0 || k > data.length - 4)
            return ret;
        // data[k+3] is the high byte of the length, so a negative value means its top bit is set.
        b = data[k+3];
        if (b < 0) {
            // Unicode
            b += 128;
            // Clearing the flag in data itself lets the following int read return the plain
            // length; for example, bytes 06 00 00 80 give l = 6.
            data[k+3] = b;
            l = ByteHelper.getIntFromByteArrayLittleEndian(data, (int)ref.getValue());
            // Rounding l up to even keeps the 2-byte reads inside data when l is odd; with l = 6,
            // three UTF-16 units are read and ref moves 4+6+2 = 12 bytes.
            if (l >= 0 && limitCheck > l && l + (l & 1) <= data.length - k - 4) {
                Character ch;
                short tmp;
                k += 4;
                for (i=k; i<k+l; i=i+2) {
                    tmp = ByteHelper.getShortFromByteArrayAsLittleEndian(data, i);
                    ch = new Character((char)tmp);
                    ret += ch;
                }
                i = l + alignToNext4Boundary(l);
                ref.setValue(k+i);
            }
        }
        else {
            // not Unicode
            l = ByteHelper.getIntFromByteArrayLittleEndian(data, (int)ref.getValue());
            if (l >= 0 && limitCheck > l && l <= data.length - k - 4) {
                k += 4;
                buff = new char[l];
                for (i=k; i<k+l; i++) {
                    b = data[i];
                    // Each byte is mapped to a char from 0 to 255; "abcde" (l = 5) moves ref 4+5+3
                    // = 12 bytes.
                    c = (char)(b & 0xFF);
                    buff[i-k] = c;
                }
                String tmp = new StringBuilder().append(buff).toString();
                ret = tmp;
                i = l + alignToNext4Boundary(l);
                ref.setValue(k+i);
            }
        }
        return ret;
    }

    /**
     * Reads 12 bytes and packs them with Color.rgb, which gives full alpha and expects each
     * channel from 0 to 255.
     */
    public static int extractColor(byte[] data, PentReference ref) {
        int ret;
        int r, g, b;
        int i;

        i = (int)ref.getValue();

        r = ByteHelper.getIntFromByteArrayLittleEndian(data, i);
        i += 4;
        g = ByteHelper.getIntFromByteArrayLittleEndian(data, i);
        i += 4;
        b = ByteHelper.getIntFromByteArrayLittleEndian(data, i);
        i += 4;
        ret = Color.rgb(r, g, b);

        ref.setValue(i);
        return ret;
    }

    /**
     * Returns how many bytes bring val up to a multiple of four: 5 gives 3, and 8 gives 0.
     */
    private static int alignToNext4Boundary(int val) {
        int ret, border = 4;

        ret = val % border;
        ret = (ret == 0) ? 0 : border - ret;
        return ret;
    }
}
