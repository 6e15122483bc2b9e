package unnamed;

import java.io.File;

public final class NativeLibraryFilter implements Invokable {
    public final int kind;
    public final String name;

    public NativeLibraryFilter(LibraryDescriptor descriptor, String str) {
        kind = 0;
        name = str;
    }

    @Override
    public Object invoke(Object obj) {
        String upperCase;
        switch (kind) {
        case 0:
            AttributeBuilder builder = (AttributeBuilder) obj;
            builder.put(LibraryDescriptor.NAME_KEY, name);
            LibraryDescriptor.applyName(builder, name);
            return null;
        case 1:
            upperCase = ((LibraryEntry) obj).name;
            return Equality.areEqual(upperCase, name);
        default:
            File dir = (File) obj;
            dir.getClass();
            if (dir.isDirectory() && Equality.areEqual(dir.getName(), name)) {
                File parent = dir.getParentFile();
                if (parent == null) {
                    upperCase = null;
                } else {
                    upperCase = parent.getName();
                }
                return Equality.areEqual(upperCase, "native-libraries");
            }
            return false;
        }
    }

    public NativeLibraryFilter(String str, int i) {
        kind = i;
        name = str;
    }
}
