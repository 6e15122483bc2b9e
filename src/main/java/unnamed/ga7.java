package unnamed;

public interface ga7 {
    void configure(xu0 builder);
}
