/*
 * Part of a plain stand-in for the controller's gateway device, the gateway-locator server and
 * the alerts server, for runs and tests on this machine. Not app code and not a real device.
 *
 * Wire: little-endian reading and writing of the fields the gateway protocol uses, done by hand
 * with java.nio.ByteBuffer as a device would (the app's message classes are not used).
 */
package standin;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

final class Wire {
    static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    static final Charset UTF16LE = Charset.forName("UTF-16LE");

    private Wire() {
    }

    static int pad4(int n) {
        return (4 - n % 4) % 4;
    }

    /** Builds a payload. */
    static final class Out {
        private ByteBuffer buf = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);

        private void room(int n) {
            if (buf.remaining() < n) {
                ByteBuffer bigger = ByteBuffer.allocate(Math.max(buf.capacity() * 2, buf.position() + n))
                        .order(ByteOrder.LITTLE_ENDIAN);
                buf.flip();
                bigger.put(buf);
                buf = bigger;
            }
        }

        Out u8(int v) {
            room(1);
            buf.put((byte) v);
            return this;
        }

        Out i16(int v) {
            room(2);
            buf.putShort((short) v);
            return this;
        }

        Out i32(int v) {
            room(4);
            buf.putInt(v);
            return this;
        }

        Out raw(byte[] b) {
            room(b.length);
            buf.put(b);
            return this;
        }

        Out zeros(int n) {
            return raw(new byte[n]);
        }

        /** int32 length, the characters, zero padding to a multiple of 4. Characters above 0xFF
         *  go as UTF-16LE with bit 31 of the length set, which is how the app decodes them. */
        Out str(String s) {
            if (s == null) {
                s = "";
            }
            boolean wide = false;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) > 0xFF) {
                    wide = true;
                }
            }
            byte[] b = s.getBytes(wide ? UTF16LE : LATIN1);
            i32(wide ? (b.length | 0x80000000) : b.length);
            raw(b);
            return zeros(pad4(b.length));
        }

        /** int32 count, the bytes, zero padding to a multiple of 4 (the equipment arrays). */
        Out paddedBytes(byte[] b) {
            i32(b.length);
            raw(b);
            return zeros(pad4(b.length));
        }

        byte[] bytes() {
            byte[] out = new byte[buf.position()];
            System.arraycopy(buf.array(), 0, out, 0, out.length);
            return out;
        }
    }

    /** Reads a request payload; a short payload throws BufferUnderflowException. */
    static final class In {
        private final ByteBuffer buf;

        In(byte[] payload) {
            buf = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
        }

        int u8() {
            return buf.get() & 0xFF;
        }

        int i16() {
            return buf.getShort();
        }

        int i32() {
            return buf.getInt();
        }

        int remaining() {
            return buf.remaining();
        }

        private byte[] take(int n) {
            if (n < 0 || n > buf.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] b = new byte[n];
            buf.get(b);
            return b;
        }

        private void skip(int n) {
            take(Math.min(n, buf.remaining()));
        }

        String str() {
            int len = buf.getInt();
            boolean wide = (len & 0x80000000) != 0;
            len &= 0x7FFFFFFF;
            byte[] b = take(len);
            skip(pad4(len));
            return new String(b, wide ? UTF16LE : LATIN1);
        }

        /** int32 count and the bytes, no padding (a byte array in a request). */
        byte[] bytes() {
            return take(buf.getInt());
        }

        /** int32 count, the bytes and padding to a multiple of 4 (the equipment arrays). */
        byte[] paddedBytes() {
            byte[] b = take(buf.getInt());
            skip(pad4(b.length));
            return b;
        }
    }
}
