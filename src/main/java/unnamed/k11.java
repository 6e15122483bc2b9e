package unnamed;

public interface k11 {
    wl5 zza();
}
