package com.app.pentair_slconfig.System;

import java.util.ArrayList;

/**
 * Byte packing helpers. Every put method writes in little-endian order.
 */
public class ByteHelper {

    /**
     * For 0x12345678 the four getters return 0x78, 0x56, 0x34 and 0x12.
     */
    public static byte getLowWordLowByte(int intNumber) {
        return (byte) ((intNumber & 0x000000FF));
    }

    public static byte getLowWordHighByte(int intNumber) {
        return (byte) ((intNumber >> 8) & 0x000000FF);
    }

    public static byte getHighWordLowByte(int intNumber) {
        return (byte) ((intNumber >> 16) & 0x000000FF);
    }

    public static byte getHighWordHighByte(int intNumber) {
        return (byte) ((intNumber >> 24) & 0x000000FF);
    }

    /**
     * Returns 0 when fewer than 4 bytes follow the offset. Masking with 0xff stops sign extension,
     * so {0x78, 0x56, 0x34, 0x12} gives 0x12345678.
     */
    public static int getIntFromByteArrayLittleEndian(byte[] array, int offset) {
        int result = 0;
        // Little endian
        // array[offset + 3] is the msb
        // array[offset + 0] is the lsb
        if (array.length >= offset + 4) {
            result += (array[offset + 3] & 0xff);
            result = result << 8;
            result += (array[offset + 2] & 0xff);
            result = result << 8;
            result += (array[offset + 1] & 0xff);
            result = result << 8;
            result += (array[offset + 0] & 0xff);
        }
        return result;
    }

    /**
     * {0x34, 0x12} gives 0x1234, and too short an array gives 0. The short arithmetic wraps, so
     * {0xFF, 0xFF} gives -1.
     */
    public static short getShortFromByteArrayAsLittleEndian(byte[] array, int offset) {
        short result = 0;
        // Little endian
        // array[1] is the msb
        // array[0] is the lsb
        if (array.length >= offset + 2) {
            result += (array[offset + 1] & 0xff);
            result = (short) (result << 8);
            result += (array[offset + 0] & 0xff);
        }
        return result;
    }

    /**
     * {0x12, 0x34} gives 0x1234, and too short an array gives 0.
     */
    public static short getShortFromByteArrayAsBigEndian(byte[] array, int offset) {
        short result = 0;
        // Big endian
        // array[1] is the lsb
        // array[0] is the msb
        if (array.length >= offset + 2) {
            result += (array[offset + 0] & 0xff);
            result = (short) (result << 8);
            result += (array[offset + 1] & 0xff);
        }
        return result;
    }

    public static byte getUnsignedByteFromByteArray(byte[] byteArray, int offset) {
        // The cast back to byte returns the stored signed value, so 0xFF stays -1.
        byte result = (byte) (byteArray[offset] & 0xff);
        return result;
    }

    /**
     * If you have a short 0xABCD;
     * This method will return 0xAB
     *
     * @return result byte: 0xAB;
     */
    public static byte getHighByte(short value) {
        byte[] result = new byte[2];

        result[0] = (byte) (value >> 8);
        return result[0];
    }

    /**
     * If you have a short 0xABCD;
     * This method will return 0xCD
     *
     * @return result byte: 0xCD;
     */
    public static byte getLowByte(short value) {
        return ((byte) value);
    }

    /**
     * If you have a short 0xABCD;
     * This method will return {0xAB, 0xCD}
     *
     * @return result array of bytes in Big endian order (MSB, LSB): [0xAB, 0xCD];
     */
    public static byte[] getBigEndian(short value) {
        byte[] result = new byte[2];

        result[0] = getHighByte(value);
        result[1] = getLowByte(value);

        return result;
    }

    /**
     * If you have a short 0xABCD;
     * This method will return {0xCD, 0xAB}
     *
     * @return result array of bytes in Little Endian order (LSB, MSB): [0xCD, 0xAB];
     */
    public static byte[] getLittleEndian(short value) {
        byte[] result = new byte[2];

        result[1] = getHighByte(value);
        result[0] = getLowByte(value);

        return result;
    }

    /**
     * If you have an int 0xABCDEFGH;
     * This method will return {0xAB, 0xCD, 0xEF, 0xGH}
     *
     * @return result array of bytes in Big endian order (MSB, LSB): [0xAB, 0xCD, 0xEF, 0xGH];
     */
    public static byte[] getBigEndian(int value) {
        byte[] result = new byte[4];

        result[0] = getHighWordHighByte(value);
        result[1] = getHighWordLowByte(value);
        result[2] = getLowWordHighByte(value);
        result[3] = getLowWordLowByte(value);

        return result;
    }

    /**
     * If you have an int 0xABCDEFGH;
     * This method will return {0xGH, 0xEF, 0xCD, 0xAB}
     *
     * @return result array of bytes in Little Endian order (LSB, MSB): [0xGH, 0xEF, 0xCD, 0xAB]
     */
    public static byte[] getLittleEndianInt(int value) {
        byte[] result = new byte[4];

        result[0] = getLowWordLowByte(value);
        result[1] = getLowWordHighByte(value);
        result[2] = getHighWordLowByte(value);
        result[3] = getHighWordHighByte(value);

        return result;
    }

    /**
     * If you have an short 0xABCD;
     * This method will return {0xCD, 0xAB}
     *
     * @return result array of bytes in Little Endian order (LSB, MSB): [0xCD, 0xAB]
     */
    public static byte[] getLittleEndianShort(short value) {
        byte[] result = new byte[2];

        // The short widens with sign extension, but only the low 16 bits are taken, so the result
        // matches getLittleEndian(short).
        result[0] = getLowWordLowByte(value);
        result[1] = getLowWordHighByte(value);

        return result;
    }

    /**
     * Determines if a string needs to be encoded using unicode
     * @return true if the string needs unicode, false if it does not
     */
    public static boolean isUnicode(String value) {
        // Uses the default charset, which on Android is UTF-8, so any non-ASCII char counts. An
        // empty string returns false.
        boolean result = false;

        for (int i = 0; i < value.length(); i++) {
            String sub = value.substring(i, i + 1);
            byte[] subChar = sub.getBytes();
            if (subChar.length > 1) {
                result = true;
                break;
            }
        }

        return result;
    }


    /**
     * Emits two bytes per char, its UTF-16 code unit low byte first (UTF-16LE, as
     * HLMessageTypeHelper.extractString reads it), so "A" gives {0x41, 0x00}.
     * An empty string gives an empty array.
     */
    public static byte[] convertAsUnicode(String value) {
        byte[] result;
        ArrayList<Byte> temp = new ArrayList<>();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            temp.add((byte) c);
            temp.add((byte) (c >> 8));
        }

        result = new byte[temp.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = temp.get(i);
        }

        return result;
    }

    /**
     * Writes 4 bytes at offset and returns the next free offset, so offset 10 returns 14. Fewer
     * than 4 bytes of room throws ArrayIndexOutOfBoundsException.
     */
    public static int putInteger(byte[] array, int offset, int value) {
        int position = offset;
        byte[] temp = getLittleEndianInt(value);
        array[position + 0] = temp[0];
        array[position + 1] = temp[1];
        array[position + 2] = temp[2];
        array[position + 3] = temp[3];
        position += 4;

        return position;
    }

    public static int putShort(byte[] array, int offset, short value) {
        int position = offset;
        byte[] temp = getLittleEndianShort(value);
        array[position + 0] = temp[0];
        array[position + 1] = temp[1];
        position += 2;

        return position;
    }

    public static int putByte(byte[] array, int offset, byte value) {
        int position = offset;
        array[position] = (byte) (value & 0xFF);
        position += 1;

        return position;
    }

    public static int putBytes(byte[] array, int offset, byte[] value) {
        int position = offset;
        for (int i = 0; i < value.length; i++) {
            array[position] = value[i];
            position += 1;
        }

        return position;
    }

    /**
     * The list variants append in the same byte order as the array variants, with no offset.
     */
    public static void putInteger(ArrayList<Byte> array, int value) {
        byte[] temp = getLittleEndianInt(value);
        array.add(temp[0]);
        array.add(temp[1]);
        array.add(temp[2]);
        array.add(temp[3]);
    }

    public static void putShort(ArrayList<Byte> array, short value) {
        byte[] temp = getLittleEndianShort(value);
        array.add(temp[0]);
        array.add(temp[1]);
    }

    public static void putByte(ArrayList<Byte> array, byte value) {
        array.add((byte) (value & 0xFF));
    }

    public static void putBytes(ArrayList<Byte> array, byte[] value) {
        for (int i = 0; i < value.length; i++) {
            array.add(value[i]);
        }
    }
}
