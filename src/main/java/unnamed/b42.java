package unnamed;

public final class b42 {
    public final LiveConfigurationBuilder a;

    public b42(LiveConfigurationBuilder a) {
        this.a = a;
    }
}
