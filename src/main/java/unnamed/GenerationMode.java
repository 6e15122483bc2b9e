package unnamed;

/** How a prompt's answer is produced. */
public enum GenerationMode {
    GENERATION_MODE_UNSPECIFIED,
    GENERATION_MODE_REGENERATIVE
}
