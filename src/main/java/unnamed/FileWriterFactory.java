package unnamed;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class FileWriterFactory implements sb2 {
    @Override // unnamed.sb2
    public ew2 a(int trackType) {
        if (trackType == 2) {
            return oa2.y;
        }
        if (trackType == 1) {
            return oa2.z;
        }
        t61 ignored = yo1.t;
        return ew2.w;
    }

    @Override // unnamed.sb2
    public ep1 b(String path) throws vb2 {
        try {
            b31 output = new b31(new FileOutputStream(path));
            oa2 writer = new oa2(output);
            return new ep1(writer);
        } catch (FileNotFoundException e) {
            throw new vb2("Error creating file output stream", e);
        }
    }
}
