/*
 * Tests message and reflection support. A built AudioSettingsMessage survives an encode and decode
 * round trip through its registered encoder, and bad input is rejected. The tests also cover the
 * initialized-state byte, TypeToken equality for generic types, UnsafeMemoryAccessor field writes
 * by offset, and the reflector that has no record support.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class MessagesTest {
    @Test
    public void builtMessageIsWrittenReadBackAndCompared() {
        AudioSettingsMessage m = (AudioSettingsMessage) AudioSettingsMessage.newBuilder().build();
        AudioSettingsMessage.setName(m, "Hall");
        AudioSettingsMessage.setMode(m, 3);
        AudioSettingsMessage.setFlagValue(m, false);
        MessageInfo encoder = GeneratedMessageLite.ENCODERS.findEncoder(AudioSettingsMessage.class);
        // The decoded copy must equal the original, while a fresh default message must not.
        assertEquals(m, encoder.decode(encoder.encode(m)));
        assertNotEquals(m, AudioSettingsMessage.newBuilder().build());
        assertThrows(IllegalArgumentException.class, () -> encoder.encode(new GeneratedMessage()));
        assertThrows(IllegalArgumentException.class, () -> encoder.decode(new byte[] {0x32, 5, 65}));
        // Types with no registered encoder, such as String, are reported as absent.
        assertFalse(GeneratedMessageLite.ENCODERS.hasEncoder(String.class));
    }

    @Test
    public void initializedStateIsMemoized() {
        GeneratedMessage m = new GeneratedMessage();
        assertTrue(m.isInitialized());
        // After isInitialized, dynamicMethod 1 returns the stored state as byte 1.
        assertEquals((byte) 1, m.dynamicMethod(1, (MessageBase) null));
    }

    List<String> a, b;

    @Test
    public void typeTokensCompareCanonicalTypes() throws Exception {
        TypeToken t = new TypeToken(getClass().getDeclaredField("a").getGenericType());
        // Two separately declared List<String> fields give equal tokens, but the raw List does
        // not.
        assertEquals(t, new TypeToken(getClass().getDeclaredField("b").getGenericType()));
        assertEquals("java.util.List<java.lang.String>", t.toString());
        assertNotEquals(t, new TypeToken(List.class));
        // For a non-generic array class the raw type is that class itself.
        assertEquals(String[].class, new TypeToken(String[].class).rawType);
    }

    boolean flag;
    double d;

    @Test
    public void unsafeAccessorWritesFields() throws Exception {
        UnsafeMemoryAccessor acc = new UnsafeMemoryAccessor(UnsafeAccess.UNSAFE);
        long fo = UnsafeAccess.UNSAFE.objectFieldOffset(getClass().getDeclaredField("flag"));
        long dof = UnsafeAccess.UNSAFE.objectFieldOffset(getClass().getDeclaredField("d"));
        acc.putBoolean(this, fo, true);
        acc.putDouble(this, dof, 2.5);
        // Values written through the accessor show up in the fields and read back through both the
        // accessor and UnsafeAccess.
        assertTrue(flag && UnsafeAccess.getBooleanSafe(fo, this) && acc.getDouble(dof, this) == 2.5);
        UnsafeAccess.putByteSafe(this, fo, (byte) 0);
        // Writing byte 0 at the boolean's offset makes it read as false.
        assertFalse(acc.getBoolean(fo, this));
    }

    @Test
    public void noRecordsWithoutRecordSupport() {
        UnsupportedRecordReflector r = new UnsupportedRecordReflector();
        assertFalse(r.isRecord(Object.class));
        // Asking for a record constructor fails with UnsupportedOperationException, not null.
        assertThrows(UnsupportedOperationException.class, () -> r.getRecordConstructor(Object.class));
    }
}
