package nfc.emv;

import com.github.devnied.emvnfccard.iso7816emv.ITag;

public final class TaggedBytes {
    private ITag tag;
    private byte[] header;
    private byte[] value;
    private int length;

    public TaggedBytes(ITag tag, int length, byte[] header, byte[] value) {
        // Ensures that length always equals value.length. A null value throws
        // NullPointerException, and header is not checked.
        if (length != value.length) {
            throw new IllegalArgumentException("length != bytes.length");
        }
        this.tag = tag;
        this.header = header;
        this.value = value;
        this.length = length;
    }

    public ITag getTag() {
        return this.tag;
    }

    public byte[] getValue() {
        return this.value;
    }
}
