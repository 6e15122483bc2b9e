package unnamed;

import java.util.ArrayList;

/** The modules one install asks for; the copy constructor freezes a request built up by hand. */
public final class InstallRequest {
    public final ArrayList<String> moduleNames;

    public InstallRequest() {
        this.moduleNames = new ArrayList<>();
    }

    public InstallRequest(InstallRequest built) {
        this.moduleNames = new ArrayList<>(built.moduleNames);
    }
}
