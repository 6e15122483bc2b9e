package unnamed;

/** The installation calls whose metrics are logged. */
public enum InstallationEvent {
    INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN
}
