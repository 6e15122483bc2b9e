/*
 * Groups one stream's owner, listener and a ChunkBuffer over a fresh 64-byte array with its
 * mutable closed, end, paused and position fields.
 */
package unnamed;

public final class StreamState {
	public final ChunkBuffer buffer;
	public final StreamOwner owner;
	public final StreamListener listener;

	public StreamState(StreamOwner owner, StreamListener listener) {
		this.owner = owner;
		this.listener = listener;
		buffer = new ChunkBuffer(64, new byte[64]);
	}
	public boolean isClosed;
	public boolean isEof;
	public boolean isPaused;

	public long position;

}
