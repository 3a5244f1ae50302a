/*
 * Builds and parses framed messages: an 8-byte header (sender ID, message ID, payload length)
 * followed by a payload. An outgoing message starts from the (senderID, msgID) constructor. Its
 * fields are appended in wire order through the list-based put methods, and asByteArray frames
 * them. An incoming message arrives as header and data arrays, and its constructor calls the
 * overridable decode, so subclasses can parse data into their own fields. Strings are written with
 * a length prefix and zero-padded to a multiple of four bytes.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.HLTime;

import java.util.ArrayList;

public class HLMessage {
    public final static int HEADER_SIZE=8;
    /**
     * header always has HEADER_SIZE bytes; data is set only by the byte-array and copy
     * constructors, so it stays null for messages built from IDs.
     */
    protected byte[] data, header=new byte[HEADER_SIZE];
    /**
     * The payload asByteArray emits; the list-based put methods append to it in call order, and
     * the base decode fills it from data.
     */
    protected ArrayList<Byte> dataByteArray = new ArrayList<Byte>();

    /**
     * Subclass decode methods leave here the offset just past the last field they read.
     */
    protected int startIndex = 0;

    /**
     * The header and payload come from msg.asByteArray(), so they hold whatever that call
     * serializes; for a base HLMessage that is its decoded data list.
     */
    public HLMessage(HLMessage msg) {
        int i, cnt;
        byte[] temp;

        temp = msg.asByteArray();
        for (i=0; i<8; i++)
            header[i] = temp[i];

        cnt = temp.length - 8;
        data = new byte[cnt];
        for (i=0; i<cnt; i++)
            data[i] = temp[i+8];

        decode();
    }

    /**
     * Header bytes 4-7 start as 255 and are replaced by the payload length when asByteArray runs.
     */
    public HLMessage(short senderID, short msgID) {
        super();
        header[0] = ByteHelper.getLowByte(senderID);
        header[1] = ByteHelper.getHighByte(senderID);
        header[2] = ByteHelper.getLowByte(msgID);
        header[3] = ByteHelper.getHighByte(msgID);
        header[4] = (byte)255;
        header[5] = (byte)255;
        header[6] = (byte)255;
        header[7] = (byte) 255;
    }

    /**
     * Expects header to hold at least HEADER_SIZE bytes; decode runs here before any subclass
     * field initializers, so fields a subclass decode assigns must not carry initializers or they
     * would be reset.
     */
    public HLMessage(byte[] header, byte[] data) {
        for (int i=0; i<HEADER_SIZE; i++)
            this.header[i] = header[i];
        this.data = new byte[data.length];
        for (int i=0; i<data.length; i++)
            this.data[i] = data[i];
        decode();
    }

    /**
     * The length comes from dataByteArray, not data, and overwrites header bytes 4-7; for example,
     * a 12-byte payload yields a 20-byte array.
     */
    public byte[] asByteArray() {
        int i, len = dataByteArray.size();
        byte[] byteArray = new byte[len + HEADER_SIZE];

        for (i=0; i<HEADER_SIZE;i++) {
            byteArray[i] = header[i];
        }

        byteArray[4] = ByteHelper.getLowWordLowByte(len);
        byteArray[5] = ByteHelper.getLowWordHighByte(len);
        byteArray[6] = ByteHelper.getHighWordLowByte(len);
        byteArray[7] = ByteHelper.getHighWordHighByte(len);

        for (i=0; i<len; i++) {
            byteArray[i+HEADER_SIZE] = dataByteArray.get(i);
        }
        return byteArray;
    }

    /**
     * Expects an array that begins with a header, since the length sits at offset 4.
     */
    public static int extractDataSize(byte[] data) {
        return ByteHelper.getIntFromByteArrayLittleEndian(data, 4);
    }

    public short getMessageID() {
        return ByteHelper.getShortFromByteArrayAsLittleEndian(header,2);
    }

    public short getMessageSender() {
        return ByteHelper.getShortFromByteArrayAsLittleEndian(header,0);
    }

    public String getMessageIDasString() {
        String ret = String.valueOf(getMessageID());
        return ret;
    }

    /**
     * Keeps the received payload in dataByteArray so asByteArray can re-emit it unchanged.
     */
    protected void decode() {
        for (int i=0; i<data.length; i++) {
            dataByteArray.add(data[i]);
        }
    }

    /**
     * These offset-based puts write into data and return the offset after the value, so calls can
     * be chained; data must already exist and be large enough.
     */
    protected int putByte(int startIndex, byte val) {
        return ByteHelper.putByte(data, startIndex, val);
    }

    protected int putShort(int startIndex, short val) {
        return ByteHelper.putShort(data, startIndex, val);
    }

    protected int putInteger(int startIndex, int val) {
        return ByteHelper.putInteger(data, startIndex, val);
    }

    /**
     * Writes a 4-byte length prefix, then the bytes.
     */
    protected int putByteArray(int startIndex, byte[] val) {
        int index = ByteHelper.putInteger(data, startIndex, val.length);
        return ByteHelper.putBytes(data, index, val);
    }

    protected int putString(int startIndex, String val) {
        byte[] stringBuffer;
        int bufferSize, index, iPadding;

        // the high bit of the length marks a UTF-16 string
        if (ByteHelper.isUnicode(val)) {
            stringBuffer = ByteHelper.convertAsUnicode(val);
            bufferSize = stringBuffer.length | 0x80000000;
        }
        else {
            stringBuffer = val.getBytes();
            bufferSize = stringBuffer.length;
        }

        index = putInteger(startIndex, bufferSize);
        index = ByteHelper.putBytes(data, index, stringBuffer);

        // Pads to a multiple of four with zero bytes: "abcde" has 5 bytes, so 3 zeros follow,
        // giving 4+5+3 = 12 bytes.
        iPadding = stringBuffer.length % 4;
        if (iPadding != 0) {
            byte[] buff = new byte[4 - iPadding];

            index = ByteHelper.putBytes(data, index, buff);
        }

        return index;
    }

    /**
     * These list-based puts append, so the order of calls is the order on the wire.
     */
    protected void putByte(byte val) {
        ByteHelper.putByte(dataByteArray, val);
    }

    protected void putShort(short val) {
        ByteHelper.putShort(dataByteArray, val);
    }

    protected void putInteger(int val) {
        ByteHelper.putInteger(dataByteArray, val);
    }

    protected void putByteArray(byte[] val) {
        ByteHelper.putInteger(dataByteArray, val.length);
        ByteHelper.putBytes(dataByteArray, val);
    }

    protected void putString(String val) {
        byte[] stringBuffer;
        int bufferSize, iPadding;

        // the high bit of the length marks a UTF-16 string
        if (ByteHelper.isUnicode(val)) {
            stringBuffer = ByteHelper.convertAsUnicode(val);
            bufferSize = stringBuffer.length | 0x80000000;
        }
        else {
            stringBuffer = val.getBytes();
            bufferSize = stringBuffer.length;
        }

        putInteger(bufferSize);
        ByteHelper.putBytes(dataByteArray, stringBuffer);

        iPadding = stringBuffer.length % 4;
        if (iPadding != 0) {
            byte[] buff = new byte[4 - iPadding];

            ByteHelper.putBytes(dataByteArray, buff);
        }
    }

    /**
     * Writes eight shorts (16 bytes) in the order year, month, dayOfWeek, day, hour, minute,
     * second, millisecond; each value is cast to short, which drops bits above 16.
     */
    protected void putTime(HLTime hlTime) {
        short buff;

        buff = (short) hlTime.year;
        ByteHelper.putShort(dataByteArray, buff);
        buff = (short) hlTime.month;
        ByteHelper.putShort(dataByteArray, buff);
        buff = (short) hlTime.dayOfWeek;
        ByteHelper.putShort(dataByteArray, buff);
        buff = (short) hlTime.day;
        ByteHelper.putShort(dataByteArray, buff);
        buff = (short) hlTime.hour;
        ByteHelper.putShort(dataByteArray, buff);
        buff = (short) hlTime.minute;
        ByteHelper.putShort(dataByteArray, buff);
        buff = (short) hlTime.second;
        ByteHelper.putShort(dataByteArray, buff);
        buff = (short) hlTime.millisecond;
        ByteHelper.putShort(dataByteArray, buff);
    }
}
