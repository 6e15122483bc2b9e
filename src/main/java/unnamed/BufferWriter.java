package unnamed;

public final class BufferWriter extends Packet {
    public BufferWriter(final int size) {
        super(size);
    }

    public long lastTimestamp;
    public int maxWriteCount;
    public int writeCount;

    @Override
    public final void reset() {
        // Clearing writeCount makes the next writeFrom act as a first write.
        super.reset();
        writeCount = 0;
    }

    /**
     * Appends the data of {@code toWrite} to this packet; the first appended packet sets the timestamp
     * and the key flag.
     *
     * @return
     *     {@code false} if the write count or size limit is reached;
     *     if this packet is empty, the returned is <b>always</b> {@code true},
     *     so you need to check {@linkplain #hasWritten() if there's a packet written first}
     */
    public final boolean writeFrom(final Packet toWrite) {
        // toWrite must carry none of these three flags.
        Checks.checkArgument(!toWrite.hasFlag(1073741824));
        Checks.checkArgument(!toWrite.hasFlag(268435456));
        Checks.checkArgument(!toWrite.hasFlag(4));

        // An empty writer accepts any first packet, even when maxWriteCount is zero.
        if (hasWritten()) {
            if (writeCount >= maxWriteCount) {
                return false;
            }

            if (toWrite.data != null && data != null) {
                final int newPos = data.position() + toWrite.data.remaining();

                // For example, 3,000,000 written plus 80,000 more is 3,080,000, so the packet is
                // refused.
                if (newPos > 3072000) {
                    return false;
                }
            }
        }

        // Only the first packet sets timeUs and flags; lastTimestamp follows every write.
        if (writeCount++ == 0) {
            timeUs = toWrite.timeUs;

            if (toWrite.hasFlag(1)) {
                flags = 1;
            }
        }

        if (toWrite.data != null)  {
            ensureSpaceForWrite(toWrite.data.remaining());
            data.put(toWrite.data);
        }

        lastTimestamp = toWrite.timeUs;
        return true;
    }

    public final boolean hasWritten() {
        return writeCount > 0;
    }
}
