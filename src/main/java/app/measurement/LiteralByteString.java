/*
 * A byte sequence backed by one whole array, starting at offset zero and spanning its full length.
 * Reads index the array directly. Hashing and UTF-8 checks pass the array and range to ByteUtil
 * and Utf8Checker, and writeTo hands the array to a BufferedProtoWriter. substring returns a
 * SubByteString view over the same array, or the shared empty sequence. equals compares sizes
 * first, then cached hashes, then bytes.
 */
package app.measurement;

import java.nio.charset.Charset;
import java.util.Objects;

public class LiteralByteString extends ByteSequence {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        Objects.requireNonNull(bytes);
        // The array is stored without copying, so later changes the caller makes to it show
        // through this sequence.
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        // An index outside 0 to size() - 1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteSequenceBase)) {
            return false;
        }
        if (size() != ((ByteSequenceBase) obj).size()) {
            return false;
        }
        // Two empty sequences are equal whatever their concrete types.
        if (size() == 0) {
            return true;
        }
        if (!(obj instanceof LiteralByteString)) {
            // Other sequence types do the comparison themselves through their own equals.
            return obj.equals(this);
        }
        LiteralByteString literalByteString = (LiteralByteString) obj;
        int hash = getCachedHash();
        int otherHash = literalByteString.getCachedHash();
        // A cached hash of zero counts as not yet known, so hashes can only rule out equality when
        // both are nonzero and differ. Matching hashes still need the byte-by-byte check.
        if (hash != 0 && otherHash != 0 && hash != otherHash) {
            return false;
        }
        int length = size();
        if (length > literalByteString.size()) {
            int size = size();
            StringBuilder sb = new StringBuilder(40);
            sb.append("Length too large: ");
            sb.append(length);
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        }
        if (length > literalByteString.size()) {
            int otherSize = literalByteString.size();
            StringBuilder sb2 = new StringBuilder(59);
            sb2.append("Ran off end of other: 0, ");
            sb2.append(length);
            sb2.append(", ");
            sb2.append(otherSize);
            throw new IllegalArgumentException(sb2.toString());
        }
        byte[] thisBytes = this.bytes;
        byte[] otherBytes = literalByteString.bytes;
        literalByteString.getOffset();
        int index = 0;
        int otherIndex = 0;
        // Sizes already match, so the loop walks both arrays from index zero over the full length.
        while (index < length) {
            if (thisBytes[index] != otherBytes[otherIndex]) {
                return false;
            }
            index++;
            otherIndex++;
        }
        return true;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        return ByteUtil.partialHash(h, this.bytes, offset, length);
    }

    @Override
    public final ByteSequenceBase substring(int beginIndex, int endIndex) {
        int length = ByteSequenceBase.checkRange(beginIndex, endIndex, size());
        // An empty range returns the shared EMPTY sequence instead of creating a new view.
        if (length == 0) {
            return ByteSequenceBase.EMPTY;
        }
        return new SubByteString(this.bytes, beginIndex, length);
    }

    @Override
    public final String toString(Charset charset) {
        // Decodes the whole array with the given charset.
        return new String(this.bytes, 0, size(), charset);
    }

    /**
     * The writer must be a BufferedProtoWriter; any other type throws ClassCastException.
     */
    @Override
    public final void writeTo(ProtoWriter protoWriter) {
        ((BufferedProtoWriter) protoWriter).write(this.bytes, 0, size());
    }

    @Override
    public final boolean isValidUtf8() {
        return Utf8Checker.isValidUtf8(this.bytes, 0, size());
    }
}
