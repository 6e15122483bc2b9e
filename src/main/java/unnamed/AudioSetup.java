package unnamed;

/** Sets up the app's audio once the audio service is stored. */
public interface AudioSetup {
    void start();
}
