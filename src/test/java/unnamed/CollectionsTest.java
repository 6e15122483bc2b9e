/*
 * Exercises small collection and text helpers through their visible behaviour: a comparison chain,
 * frozen and array-backed lists and maps, mapped and wrapped views, byte escaping, radix checks,
 * random bits and an immutable hash set. Each test builds its own inputs inline, and the class
 * keeps no fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.junit.Test;

public class CollectionsTest {
    @Test
    public void comparisonChainKeepsTheFirstDifference() {
        // The first non-zero step wins: 1 against 2 gives -1, and the later 9 against 0 cannot
        // change it.
        assertEquals(-1, ComparisonResult.EQUAL.compare(1, 2).compare(9, 0).result());
        // Equal longs leave the chain at zero, then false sorts before true, giving -1.
        assertEquals(-1, ComparisonResult.EQUAL.compare(3L, 3L).compareFalseFirst(false, true).result());
        // A case-insensitive comparator on equal strings keeps the result at 0.
        assertEquals(0, ComparisonResult.EQUAL.compare(true, true).compare("a", "a", String.CASE_INSENSITIVE_ORDER).result());
    }

    @Test
    public void frozenListsReverseAndSliceOverTheSameElements() {
        FrozenList list = FrozenList.copyOf(Arrays.asList("a", "b", "c", "d"));
        FrozenList reversed = list.reversed();
        assertEquals(Arrays.asList("d", "c", "b", "a"), reversed);
        // Reversing twice returns the original instance, not a new view.
        assertSame(list, reversed.reversed());
        // Indexes 1 to 3 of d, c, b, a give c, b.
        assertEquals(Arrays.asList("c", "b"), reversed.subList(1, 3));
        // lastIndexOf counts positions in the reversed order, where b sits at 2.
        assertEquals(2, reversed.lastIndexOf("b"));
        // copyOf refuses a null element.
        assertThrows(NullPointerException.class, () -> FrozenList.copyOf(Arrays.asList("a", null)));
        assertThrows(UnsupportedOperationException.class, () -> list.iterator().remove());
    }

    @Test
    public void arrayBackedViewsReadTheirSlots() {
        // Keys and values alternate in the array, so k2 maps to the slot after it.
        Map<?, ?> map = new ArrayBackedMap(new Object[] {"k1", 1, "k2", 2}, 2);
        assertEquals(2, map.get("k2"));
        assertEquals(0, ArrayBackedList.EMPTY.toArray().length);
        // With 1 and the pair a, b, the list is expected to read back only b.
        assertEquals(List.of("b"), new InterleavedImmutableList(new Object[] {"a", "b"}, 1));
        int[] ints = {5, 6, 7, 8};
        // The view covers indexes 1 to 3 of ints, that is 6, 7 and 8.
        IntArrayView view = new IntArrayView(1, 4, ints);
        // subList indexes are relative to the view, so 1 to 3 gives 7 and 8.
        assertEquals(List.of(7, 8), view.subList(1, 3));
        assertEquals(2, view.lastIndexOf(8));
        // Writes go through to the shared array: slot 0 of the view is ints[1].
        view.set(0, 9);
        assertEquals(9, ints[1]);
        assertEquals("[9, 7, 8]", view.toString());
    }

    @Test
    public void mappedViewsApplyTheirFunctionsOnRead() {
        List<Object> source = new ArrayList<>(Arrays.asList("a", "b"));
        // The function receives each element's index as well as its value.
        MappedList mapped = new MappedList(source, (index, value) -> index + ":" + value);
        assertEquals(Arrays.asList("0:a", "1:b"), new ArrayList<>(mapped));
        source.add("c");
        // The view reads the source on demand, so the added element shows at once.
        assertEquals(3, mapped.size());
        // The sequence maps each value as the iterator yields it and offers no removal.
        Iterator<?> it = new MappedSequence(() -> source.iterator(), value -> value + "!").iterator();
        assertEquals("a!", it.next());
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    @Test
    public void wrappedIteratorsFailOnceTheDelegateIsReplaced() {
        List<Object> first = new ArrayList<>();
        int[] firstAdds = {0};
        // Counts calls of onFirstElementAdded so the test can see the add reach the wrapper.
        DelegatingCollection wrapped = new DelegatingCollection(first) {
            @Override
            public void onFirstElementAdded() {
                firstAdds[0]++;
            }
        };
        ListIterator<?> it = new WrappedListIterator(wrapped, 0);
        ((ListIterator<Object>) it).add("x");
        assertEquals(1, firstAdds[0]);
        assertTrue(it.hasPrevious());
        // Swapping the delegate under a live iterator is treated as a concurrent change.
        wrapped.delegate = new ArrayList<>();
        assertThrows(ConcurrentModificationException.class, it::hasPrevious);
    }

    @Test
    public void readOnlyArrayCollectionsRefuseChangesAndCopyOnRequest() {
        Object[] array = {"a", "b"};
        // Built with true, toArray is expected to hand back the very array given here rather than
        // a copy.
        ReadOnlyArrayCollection list = new ReadOnlyArrayCollection(array, true);
        assertTrue(list.containsAll(Arrays.asList("b", "a")));
        assertSame(array, list.toArray());
        // A target longer than the content gets null in the slot just past the last element, as
        // Collection.toArray requires, so the z placed there must be overwritten.
        String[] target = new String[3];
        target[2] = "z";
        assertSame(target, list.toArray(target));
        assertEquals(null, target[2]);
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
    }

    @Test
    public void byteStringsEscapeAndCheckTheirRange() {
        // The quote and newline get backslash escapes, and each of the two UTF-8 bytes of the last
        // character becomes a backslash and three octal digits.
        Utf8Bytes bytes = ByteStrings.encodeUtf8("a\"\n\u00ff");
        assertEquals("a\\\"\\n\\303\\277", BytesEscaper.escapeBytes(bytes));
        // An end of 5 lies past a size of 4.
        assertThrows(IndexOutOfBoundsException.class, () -> ByteSequence.checkRange(0, 5, 4));
        // 256 is above what a byte can hold, signed or unsigned.
        assertThrows(IllegalArgumentException.class, () -> SafeCast.checkedToByte(256));
    }

    @Test
    public void textHelpersFollowTheirRules() throws Exception {
        StringBuilder out = new StringBuilder();
        // A null transform appends the character as is, a non-null one appends its result, and a
        // null value appends the text null.
        CharSequenceAppender.append(out, 'x', null);
        CharSequenceAppender.append(out, 5, value -> "<" + value + ">");
        CharSequenceAppender.append(out, null, null);
        assertEquals("x<5>null", out.toString());
        assertTrue(RadixCharsKt.charsEqual('a', 'A', true));
        assertFalse(RadixCharsKt.charsEqual('a', 'A', false));
        // Radixes run from 2 to 36, so 37 fails with the range named in the message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> RadixCharsKt.checkRadix(37));
        assertEquals("radix 37 was not in valid range 2..36", e.getMessage());
        // The first map of the enumeration is expected to carry an Orientation key.
        Iterator<?> maps = new MapEnumeration(0).asIterator();
        assertTrue(((Map<?, ?>) maps.next()).containsKey("Orientation"));
    }

    @Test
    public void randomSourceKeepsTheTopBits() {
        java.util.Random seeded = new java.util.Random(7);
        // The expected value is the top 8 of the 32 bits that nextInt yields from the same seed.
        int expected = new java.util.Random(7).nextInt() >>> 24;
        RandomSource source = new RandomSource() {
            @Override
            public java.util.Random random() {
                return seeded;
            }
        };
        assertEquals(expected, source.nextBits(8));
        // Asking for no bits gives 0.
        assertEquals(0, source.nextBits(0));
    }

    @Test
    public void hashSetsDropDuplicatesAndPeekingBlocksRemove() {
        // Duplicates collapse, and the first-seen order a, b, c is kept.
        ImmutableHashSet set = ImmutableHashSet.construct(new Object[] {"a", "b", "a", "c", "b"}, 5);
        assertEquals(Arrays.asList("a", "b", "c"), set.asList());
        assertTrue(set.contains("c") && !set.contains("d"));
        // Equality goes by elements, so a java.util.HashSet with the same three matches.
        assertEquals(new java.util.HashSet<>(Arrays.asList("a", "b", "c")), set);
        // Two equal elements leave one, which comes back as a SingletonSet.
        assertTrue(ImmutableHashSet.construct(new Object[] {"x", "x"}, 2) instanceof SingletonSet);
        assertThrows(NullPointerException.class, () -> ImmutableHashSet.construct(new Object[] {"x", null}, 2));
        PeekingIterator<Object> it = new PeekingIterator<>(new ArrayList<Object>(Arrays.asList(1, 2)).iterator());
        // The fields are set directly to put the iterator in its state after a peek, where remove
        // is refused.
        it.hasPeeked = true;
        it.peekedElement = 1;
        assertThrows(IllegalStateException.class, it::remove);
        // Index 2 is past the slice even though the backing array holds 4 bytes.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new ByteArraySlice(new byte[4], 1, 2).byteAt(2));
    }
}
