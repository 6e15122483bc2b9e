package unnamed;

public interface ga7 {
    void configure(EncoderCollector builder);
}
