package nfc.emv;

import com.github.devnied.emvnfccard.iso7816emv.ITag;

/**
 * Pairs a tag with the byte length requested for it. EmvDataGenerator sizes its output from this
 * length.
 */
public final class TagLength {
    private ITag tag;
    private int length;


    public TagLength(ITag tag, int length) {
        this.tag = tag;
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public ITag getTag() {
        return this.tag;
    }

    @Override
    public String toString() {
        // A null tag throws NullPointerException here.
        return this.tag.toString() + " length: " + this.length;
    }
}
