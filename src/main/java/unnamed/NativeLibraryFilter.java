/*
 * A single-method function object whose kind picks its job. Kind 0 writes name into an
 * AttributeBuilder, kind 1 tests a LibraryEntry's name against name, and any other kind tests
 * whether a File is a directory called name inside a parent called native-libraries.
 */
package unnamed;

import java.io.File;

public final class NativeLibraryFilter implements Invokable {
    public final int kind;
    public final String name;

    /**
     * This constructor fixes kind at 0; descriptor is not stored.
     */
    public NativeLibraryFilter(LibraryDescriptor descriptor, String name) {
        kind = 0;
        this.name = name;
    }

    @Override
    public Object invoke(Object value) {
        String otherName;
        switch (kind) {
        case 0:
            AttributeBuilder builder = (AttributeBuilder) value;
            builder.put(LibraryDescriptor.NAME_KEY, name);
            LibraryDescriptor.applyName(builder, name);
            return null;
        case 1:
            otherName = ((LibraryEntry) value).name;
            return Equality.areEqual(otherName, name);
        default:
            File dir = (File) value;
            // getClass() makes a null File fail with NullPointerException before any test runs.
            dir.getClass();
            if (dir.isDirectory() && Equality.areEqual(dir.getName(), name)) {
                File parent = dir.getParentFile();
                if (parent == null) {
                    otherName = null;
                } else {
                    otherName = parent.getName();
                }
                return Equality.areEqual(otherName, "native-libraries");
            }
            return false;
        }
    }

    public NativeLibraryFilter(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }
}
