package unnamed;

/** The pixel layout a frame renderer reads: the default one, or YUV for high bit depth. */
public enum InputFormat {
    DEFAULT,
    YUV
}
