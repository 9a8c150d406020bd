/*
 * encode and decode are inverses: decode(encode(d, k)) returns d for any k, because applying XOR
 * with the same byte twice cancels out.
 */
package unnamed;

/**
 * The base module's byte scrambling: each byte XOR-ed with a one-byte key, the key sent first so the other side
 * can undo it.
 */
public final class ByteDecoder {

    private ByteDecoder() {
    }

    public static byte[] encode(byte[] data, int key) {
        byte[] out = new byte[data.length + 1];
        // Only the low eight bits of key survive the cast; with key 0x5A, data {0x01} becomes
        // {0x5A, 0x5B}.
        out[0] = (byte) key;
        for (int i = 0; i < data.length; i++) {
            out[i + 1] = (byte) (data[i] ^ key);
        }
        return out;
    }

    public static byte[] decode(byte[] data) {
        // Null or empty input yields an empty array, and input holding only the key byte also
        // decodes to an empty array.
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        byte key = data[0];
        byte[] out = new byte[data.length - 1];
        for (int i = 1; i < data.length; i++) {
            out[i - 1] = (byte) (data[i] ^ key);
        }
        return out;
    }

    public static byte[] decode(byte[] data, int key) {
        return decode(data);
    }
}
