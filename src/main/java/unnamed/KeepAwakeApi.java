package unnamed;

/** The keep-awake channel's host side: whether the screen stays on while the app is shown. */
public interface KeepAwakeApi {
}
