/*
 * Unit tests for media pieces: Ogg page resync and header parsing, clipping a timeline, mixing PCM
 * channels, copying packets into a buffer, picking a downsample factor, rewinding a decoder input
 * and GEOB frame equality.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;

public class MediaTest {
    @Test
    public void oggPageAfterJunk() throws Exception {
        byte[] b = ("xxOggS\0\2\2\1" + "\0".repeat(18) + "\2\377\n").getBytes("ISO-8859-1");
        PeekableInput in = new PeekableInput(b);
        OggPageReader r = new OggPageReader();
        // resync has to skip the two junk bytes before the OggS capture pattern, and only then can
        // readPage parse the header.
        assertTrue(r.resync(in, -1) && r.readPage(in, false));
        // The granule bytes 02 01 read little-endian give 258, and the lacing values 255 and 10
        // add up to the 265-byte payload.
        assertEquals(258, r.granulePosition);
        assertEquals(265, r.payloadSize);
        // Byte 6 is the Ogg stream structure version, which must be 0, so 1 makes the page
        // unparsable.
        b[6] = 1;
        in.resetPeekPosition();
        assertThrows(ContainerParseException.class, () -> r.readPage(in, false));
    }

    @Test
    public void clipping() {
        Timeline t = new Timeline(Arrays.asList((MediaEntry) null), 10_000);
        ClippingMediaSource s = new ClippingMediaSource(new ClippingConfig(null, 2_000, 5_000, false));
        s.onSourceInfoRefreshed(t);
        // Clipping 2,000 to 5,000 of a 10,000 µs window leaves 3,000.
        assertEquals(3_000, s.timeline.getWindow(0, new TimelineWindow()).durationUs);
        s = new ClippingMediaSource(new ClippingConfig(null, 12_000, 11_000, false));
        s.onSourceInfoRefreshed(t);
        // A start of 12,000, past the 10,000 duration, surfaces as a ClippingException at the next
        // error check.
        assertThrows(ClippingException.class, s::maybeThrowSourceInfoRefreshError);
    }

    @Test
    public void pcmAndBuffers() {
        ByteBuffer in = ByteBuffer.allocate(4).putShort((short) -16384).putShort((short) -32768).flip();
        ByteBuffer out = ByteBuffer.allocate(4);
        PcmUtil.mixChannels(in, new PcmAudioFormat(8000, 2, 2), out, new PcmAudioFormat(8000, 1, 4), new ChannelMixingMatrix(2, 1, new float[] {.5f, .5f}), 1, false);
        // The samples -16384 and -32768 are -0.5 and -1.0 as floats, and weights of 0.5 each mix
        // them to -0.75.
        assertEquals(-0.75f, out.getFloat(0), 0);
        BufferWriter w = new BufferWriter(1);
        Packet p = new Packet(3);
        p.data.put(new byte[3]).flip();
        assertTrue(w.writeFrom(p));
        assertEquals(3, w.data.position());
        assertFalse(w.writeFrom(p));
    }

    @Test
    public void decoders() throws Exception {
        DownsampleStrategy d = new DownsampleStrategy();
        assertEquals(0.5f, d.getScaleFactor(1000, 800, 300, 300), 0);
        d.preferQuality = true;
        // Fitting 1000×800 into 300×300 gives 0.5 by default and the exact 0.3 when quality is
        // preferred.
        assertEquals(0.3f, d.getScaleFactor(1000, 800, 300, 300), 0);
        DataRewinder r = new InputStreamDecoderFactory(null).build(new ByteArrayInputStream(new byte[] {5}));
        assertEquals(5, ((InputStream) r.rewindAndGet()).read());
        // Each rewindAndGet restarts the stream, so the first byte reads 5 twice.
        assertEquals(5, ((InputStream) r.rewindAndGet()).read());
        assertEquals(new GeobFrame(null, "f", "d", new byte[1]), new GeobFrame(null, "f", "d", new byte[1]));
    }
}
