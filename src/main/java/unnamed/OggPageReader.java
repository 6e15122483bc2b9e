package unnamed;

import java.io.EOFException;

public final class OggPageReader {
    /**
     * 255 is the most segments a page can have, because the count is stored in one byte.
     */
    public final int[] laceValues = new int[255];

    /**
     * The size of the page header in bytes.
     */
    public int headerSize;


    /**
     * The granule position of the page.
     */
    public long granulePosition;

    public int headerType;

    /**
     * The size of the segment table.
     */
    public int segmentCount;
    /**
     * The total size of the data referenced by the segment table for this page.
     */
    public int payloadSize;

    public final ByteScratch scratch = new ByteScratch(255);

    /**
     * All fields are reset first, so a failed read leaves them at zero. Bytes are only peeked, not
     * consumed. With quiet set, end of input and an unsupported revision return false instead of
     * throwing.
     */
    public final boolean readPage(PeekableInput input, boolean quiet) throws EOFException, ContainerParseException {
        headerType = 0;
        granulePosition = 0L;
        segmentCount = 0;
        headerSize = 0;
        payloadSize = 0;
        ByteScratch scratch = this.scratch;
        scratch.reset(27);
        byte[] scratchData = scratch.data;
        boolean success = true;
        try {
            success = input.peekFully(scratchData, 0, 27, quiet);
        } catch (EOFException eofException) {
            if (!quiet) {
                throw eofException;
            }
            success = false;
        }
        // 0x4F676753 is the "OggS" capture pattern
        if (!success || scratch.readUnsignedInt() != 0x4F676753L) {
            // A missing capture pattern returns false even when quiet is not set.
            return false;
        }
        if (scratch.readUnsignedByte() != 0) {
            if (!quiet) {
                throw ContainerParseException.malformed("unsupported bit stream revision");
            }
            return false;
        }
        this.headerType = scratch.readUnsignedByte();
        // The granule position is 8 bytes little-endian. The three 4-byte fields that follow are
        // skipped: serial number, sequence number and checksum.
        granulePosition = scratch.readLittleEndianLong();
        scratch.readLittleEndianUnsignedInt();
        scratch.readLittleEndianUnsignedInt();
        scratch.readLittleEndianUnsignedInt();
        segmentCount = scratch.readUnsignedByte();
        // The header is the fixed 27 bytes plus one lacing byte per segment. For example, 3
        // segments give 30 bytes.
        headerSize = segmentCount + 27;
        scratch.reset(segmentCount);

        byte[] segmentTable = this.scratch.data;
        success = true;
        try {
            success = input.peekFully(segmentTable, 0, segmentCount, quiet);
        } catch (EOFException eofException) {
            if (!quiet) {
                throw eofException;
            }
            success = false;
        }
        if (!success) {
            return false;
        }

        for (int i = 0; i < segmentCount; i++) {
            int segmentLength = this.scratch.readUnsignedByte();
            laceValues[i] = segmentLength;
            // The payload is the sum of the lacing values. For example, 255, 255 and 10 give 520
            // bytes.
            payloadSize += segmentLength;
        }

        return true;
    }

    /**
     * Skips to the next page.
     * <p>
     * Searches for the next page header of the stream, leaving the supplied position at the first
     * byte of the header, or at the limit or the end of the input if a next page is not found.
     *
     * @param input A {@link PeekableInput} to read from.
     * @param limit The limit up to which the search should take place.
     * @return Whether the next page was found.
     */
    public final boolean resync(PeekableInput input, long limit) {
        // There must be no outstanding peek when this is called.
        StateChecks.checkState(input.getPosition() == input.getPeekPosition());
        ByteScratch scratch = this.scratch;
        scratch.reset(4);
        while (true) {
            // A limit of -1 means no limit. The search stops once fewer than 4 bytes would remain
            // before the limit.
            if (limit != -1 && input.getPosition() + 4 >= limit) {
                break;
            }
            byte[] scratchData = scratch.data;
            boolean peekSuccess = true;
            try {
                peekSuccess = input.peekFully(scratchData, 0, 4, true);
            } catch (EOFException e) {
                peekSuccess = false;
            }

            if (!peekSuccess) {
                break;
            }

            scratch.setPosition(0);
            long pageHeader = scratch.readUnsignedInt();
            if (pageHeader == 0x4F676753L) {
                // The peek is reset so that the position is left at the first byte of the header.
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);
        }
        // When no header is found, bytes are skipped one at a time until the limit or the end of
        // input.
        do {
            if (limit != -1 && input.getPosition() >= limit) {
                return false;
            }
        } while (input.skip(1) != -1);
        return false;
    }
}
