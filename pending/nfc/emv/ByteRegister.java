package nfc.emv;

import fr.devnied.bitlib.BytesUtils;

import java.util.Arrays;

/**
 * Four bytes that start at zero. Only byte 0 is ever changed.
 */
public final class ByteRegister {
    private byte[] bytes;

    public ByteRegister() {
        this.bytes = new byte[4];
    }

    public byte[] getBytes() {
        // Returns a copy, so callers cannot change the register's bytes.
        return Arrays.copyOf(bytes, bytes.length);
    }

    public void adjustFirstByteA() {
        this.bytes[0] = BytesUtils.setBit(this.bytes[0], 5, true);
    }

    public void adjustFirstByteB() {
        this.bytes[0] = BytesUtils.setBit(this.bytes[0], 3, true);
    }
}
