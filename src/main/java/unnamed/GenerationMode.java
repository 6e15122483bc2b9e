package unnamed;

public enum GenerationMode {
    GENERATION_MODE_UNSPECIFIED,
    GENERATION_MODE_REGENERATIVE
}
