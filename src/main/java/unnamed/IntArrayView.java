package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * A fixed-length List view over array[start, end). It shares the array, so set writes through to
 * it.
 */
public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {

    public final int[] array;
    public final int end;
    public final int start;

    public IntArrayView(int i, int i2, int[] iArr) {
        this.array = iArr;
        this.start = i;
        this.end = i2;
    }

    @Override
    public final boolean contains(Object obj) {
        boolean z;
        if (!(obj instanceof Integer)) {
            return false;
        }
        int intValue = ((Number) obj).intValue();
        int i = this.start;
        while (true) {
            if (i >= this.end) {
                i = -1;
                break;
            } else if (this.array[i] == intValue) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean equals(Object obj) {
        IntArrayView intArrayView;
        // Another view is compared element by element. Any other object falls back to
        // AbstractList's equality.
        if (obj == this) {
            return true;
        }
        boolean z = false;
        if (obj instanceof IntArrayView) {
            intArrayView = (IntArrayView) obj;
        } else {
            intArrayView = null;
        }
        if (intArrayView == null) {
            return super.equals(obj);
        }
        int size = size();
        if (intArrayView.size() != size) {
            return false;
        }
        int i = 0;
        while (i < size) {
            int i2 = this.start + i;
            int[] iArr = intArrayView.array;
            int i3 = intArrayView.start + i;
            int[] iArr2 = this.array;
            if (iArr2[i2] != iArr[i3]) {
                return z;
            }
            i++;
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        Assertions.checkIndex(i, size());
        return Integer.valueOf(this.array[this.start + i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            // Follows the List hash rule. For example, [1, 2] gives (31 + 1) * 31 + 2 = 994.
            i = (i * 31) + Integer.hashCode(this.array[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) obj).intValue();
        int i = this.start;
        int i2 = i;
        while (true) {
            if (i2 >= this.end) {
                i2 = -1;
                break;
            } else if (this.array[i2] == intValue) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 >= 0) {
            // The position is relative to start, not an index into the array.
            return i2 - i;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        // Always false, so instances must have start < end. subList hands out
        // Collections.EMPTY_LIST for empty ranges. toString below also reads array[start]
        // unconditionally.
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) obj).intValue();
        int i = this.end - 1;
        int i2;
        while (true) {
            i2 = this.start;
            if (i < i2) {
                i = -1;
                break;
            } else if (this.array[i] == intValue) {
                break;
            } else {
                i--;
            }
        }
        if (i >= 0) {
            // The position is relative to start. The scan runs from end - 1 down to start.
            return i - i2;
        }
        return -1;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unboxing a null value throws before the array is touched.
        Integer integer = (Integer) obj;
        Assertions.checkIndex(i, size());
        int i2 = this.start + i;
        int[] iArr = this.array;
        int i3 = iArr[i2];
        iArr[i2] = integer;
        return Integer.valueOf(i3);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final Spliterator spliterator() {
        // Only the view's slice is covered. No characteristics flags are passed.
        return Spliterators.spliterator(this.array, this.start, this.end, 0);
    }

    @Override
    public final List subList(int i, int i2) {
        // The bounds are relative to this view. The new view shares the same array.
        Assertions.checkRange(i, i2, size());
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        int[] iArr = this.array;
        int i3 = this.start;
        return new IntArrayView(i + i3, i3 + i2, iArr);
    }

    @Override
    public final String toString() {
        // The capacity estimate is about five characters per element.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(this.array[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append(this.array[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
