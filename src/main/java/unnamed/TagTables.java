package unnamed;

/** Image metadata tags, grouped by the directory that holds them. */
public abstract class TagTables {
    /** The tags that point to the other directories. */
    public static final TagEntry[] groups = {
            new TagEntry("ExifIFDPointer"),
            new TagEntry("GPSInfoIFDPointer"),
            new TagEntry("InteroperabilityIFDPointer"),
    };

    /** Rows: the main image, the Exif, GPS and interoperability directories. */
    public static final TagEntry[][] byGroup = {
            {new TagEntry("ImageWidth"), new TagEntry("ImageLength"), new TagEntry("Orientation"),
                    new TagEntry("DateTime"), groups[0], groups[1]},
            {new TagEntry("ExposureTime"), new TagEntry("DateTimeOriginal"),
                    new TagEntry("PixelXDimension"), new TagEntry("PixelYDimension"), groups[2]},
            {new TagEntry("GPSLatitudeRef"), new TagEntry("GPSLatitude"), new TagEntry("GPSLongitudeRef"),
                    new TagEntry("GPSLongitude")},
            {new TagEntry("InteroperabilityIndex")},
    };
}
