/*
 * Immutable Set base whose construct method deduplicates an array in place and returns an empty,
 * singleton or table-backed set. The table is a power of two sized by chooseTableSize and filled
 * by linear probing. equals and hashCode compare by membership and sum element hash codes, as the
 * Set contract requires. asList builds a list view from toArray once and caches it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableHashSet extends BaseCollection implements Set {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  // Smallest power of two whose 0.7 load factor still fits the given size.
  public static int chooseTableSize(int size) {
    int max = Math.max(size, 2);
    // 751619276 is 0.7 times 2^30, rounded down. Example: size 5 starts at highestOneBit(4)=4 and
    // doubles to 8; 8*0.7=5.6 is not below 5, so 8 is returned. Sizes 0 and 1 are raised to 2 and
    // give 4.
    if (max < 751619276) {
      int highestOneBit = Integer.highestOneBit(max - 1);
      do {
        highestOneBit += highestOneBit;
      } while (highestOneBit * 0.7 < max);
      return highestOneBit;
    }
    if (max < 1073741824) {
      return 1073741824;
    }
    Preconditions.fail("collection too large");
    return 0;
  }

  // Deduplicates the first size elements in place using a linear-probing hash table.
  public static ImmutableHashSet construct(Object[] elements, int size) {
    if (size != 0) {
      if (size != 1) {
        int tableSize = chooseTableSize(size);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashSum = 0;
        int uniqueCount = 0;
        for (int index = 0; index < size; index++) {
          Object element = elements[index];
          // A null element is rejected through ReplyAdapter.throwNullPointer with a message built
          // from its index.
          if (element == null) {
            ReplyAdapter.throwNullPointer(VersionFormatter.format(index, "at index "));
            return null;
          }
          int hashCode = element.hashCode();
          int hash = HashSpreader.spread(hashCode);
          while (true) {
            // The table is always larger than size, so probing ends at an empty slot or at an
            // equal element; a collision steps to the next slot and the mask wraps it around the
            // table.
            int slot = hash & mask;
            Object existing = table[slot];
            if (existing == null) {
              // Unique elements are packed toward the front, and uniqueCount never exceeds index,
              // so no element still to be read is overwritten.
              elements[uniqueCount] = element;
              table[slot] = element;
              hashSum += hashCode;
              uniqueCount++;
              break;
            }
            if (existing.equals(element)) {
              break;
            }
            hash++;
          }
        }
        Arrays.fill(elements, uniqueCount, size, null);
        if (uniqueCount == 1) {
          Object element = elements[0];
          Objects.requireNonNull(element);
          return new SingletonSet(element);
        }
        int halfSize = tableSize / 2;
        // Example: 12 inputs get a 32-slot table, but if only 3 are unique they need 8 slots,
        // which is below 16, so construct runs again on the first 3.
        if (chooseTableSize(uniqueCount) < halfSize) {
          return construct(elements, uniqueCount);
        }
        int length = elements.length;
        // The array is copied only when a quarter or more of it would go unused. With length 8 the
        // threshold is 4+2=6, so 5 unique elements are copied and 6 are kept in place.
        Object[] trimmed = uniqueCount < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniqueCount) : elements;
        return new RegularSet(hashSum, mask, uniqueCount, trimmed, table);
      }
      Object element = elements[0];
      Objects.requireNonNull(element);
      return new SingletonSet(element);
    }
    return RegularSet.EMPTY;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Hash codes are compared only when both sides are RegularSet; unequal hash codes mean the
    // sets are unequal.
    if (other instanceof ImmutableHashSet && this instanceof RegularSet && other instanceof RegularSet && hashCode() != other.hashCode()) {
      return false;
    }
    if (other instanceof Set) {
      Set set = (Set) other;
      // Sets that throw these exceptions while sizes or membership are checked count as unequal.
      try {
        if (size() == set.size()) {
          if (!containsAll(set)) {
            return false;
          }
          return true;
        }
      } catch (NullPointerException | ClassCastException e) {
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    Iterator iterator = iterator();
    int result = 0;
    while (iterator.hasNext()) {
      Object element = iterator.next();
      result += element != null ? element.hashCode() : 0;
    }
    return result;
  }

  public final ArrayBackedList asList() {
    // Builds the list on the first call and returns the stored one after that.
    ArrayBackedList cachedList = this.cachedList;
    if (cachedList == null) {
      cachedList = createAsList();
      this.cachedList = cachedList;
    }
    return cachedList;
  }

  public ArrayBackedList createAsList() {
    Object[] elements = toArray(BaseCollection.EMPTY_ARRAY);
    return ArrayBackedList.fromArray(elements, elements.length);
  }

  public abstract ReadOnlyIterator createKeysIterator();

  /**
   * Transient, so the cache is not serialized and is rebuilt on demand.
   */
  public transient ArrayBackedList cachedList;

  public ImmutableHashSet(int size) {
    super(size);
  }
}
