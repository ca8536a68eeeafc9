package nfc.emv;

import java.util.Arrays;

/**
 * Gives a byte array content-based equality, so it can be used as a hash key.
 */
public final class ByteArrayKey {
  private final byte[] bytes;
  private final int hash;

  public ByteArrayKey(byte[] bytes) {
    // The array is kept without copying, and its hash is computed only once. Changing the array
    // afterwards breaks lookups.
    this.bytes = bytes;
    hash = Arrays.hashCode(bytes);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ByteArrayKey)) return false;

    return Arrays.equals(bytes, ((ByteArrayKey) obj).bytes);
  }

  @Override
  public int hashCode() {
    return hash;
  }
}
