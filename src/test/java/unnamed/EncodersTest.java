/*
 * Checks that loading encoder classes registers their field descriptors in tag order, that some
 * encoders refuse values, and that an entry encoder writes the key and then the value. A recording
 * context turns each added field into tag=value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EncodersTest {
    /**
     * Reads the proto tag of each descriptor, in order.
     */
    private static List<Integer> tags(List<Registry.Descriptor> descriptors) {
        List<Integer> tags = new ArrayList<>();
        for (Registry.Descriptor descriptor : descriptors) {
            tags.add(((ProtoTag) descriptor.property).tag());
        }
        return tags;
    }

    @Test
    public void loadingAnEncoderRegistersItsFieldsInOrder() throws Exception {
        // Other classes may already have registered tags, so only those added after this count are
        // checked.
        int before = Registry.registered(ProtoTag.class).size();
        // Loading the class runs its static setup, which registers the fields.
        Class.forName("unnamed.ConfigEncoder2");
        List<Registry.Descriptor> added = Registry.registered(ProtoTag.class);
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7), tags(added.subList(before, added.size())));
        Class.forName("unnamed.EventEncoder");
        // Event gets two runs of tags, 1 to 6 and then 1 to 5.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 1, 2, 3, 4, 5), tags(Registry.registered(Event.class)));
    }

    @Test
    public void registeringEncodersRejectEveryValue() {
        assertThrows(NullPointerException.class, () -> EventEncoder.INSTANCE.encode(null, null));
        assertThrows(ClassCastException.class, () -> MetricEncoder4.INSTANCE.encode("x", null));
    }

    @Test
    public void entryEncoderWritesKeyThenValueOrReportsTheMissingEncoder() throws Exception {
        List<Object> written = new ArrayList<>();
        EncoderContext context = new EncoderContext() {
            @Override
            public EncoderContext add(Registry.Descriptor field, Object value) {
                written.add(((ProtoTag) field.property).tag() + "=" + value);
                // Returns itself so that adds can be chained.
                return this;
            }
        };
        EntryEncoder.THIRD_ENTRY.encode(new AbstractMap.SimpleEntry<>("k", 9), context);
        // The key goes under tag 1 and the value under tag 2.
        assertEquals(List.of("1=k", "2=9"), written);
        EncodingException e = assertThrows(EncodingException.class, () -> EntryEncoder.FIRST_UNSUPPORTED.encode(1L, context));
        assertEquals("Couldn't find encoder for type java.lang.Long", e.getMessage());
        // NULL_ONLY accepts null and rejects any other value.
        EntryEncoder.NULL_ONLY.encode(null, context);
        assertThrows(IllegalArgumentException.class, () -> EntryEncoder.NULL_ONLY.encode("x", context));
    }
}
