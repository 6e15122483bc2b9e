package unnamed;

import android.media.ExifInterface;

import java.io.IOException;

/** Copies Exif data from an original picture to its scaled copy. */
public final class ExifCopier {
    static final String[] TAGS = {
        ExifInterface.TAG_APERTURE_VALUE, ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_DIGITIZED,
        ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_FLASH, ExifInterface.TAG_FOCAL_LENGTH,
        ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_GPS_DATESTAMP,
        ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
        ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_PROCESSING_METHOD,
        ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
        ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_WHITE_BALANCE
    };

    /** Tags the original lacks are left as they are; the copy is saved once at the end. */
    public static void copyAttributes(ExifSource from, ExifSource to) throws IOException {
        for (String tag : TAGS) {
            String value = from.exif.getAttribute(tag);
            if (value != null) to.exif.setAttribute(tag, value);
        }
        to.exif.saveAttributes();
    }
}
