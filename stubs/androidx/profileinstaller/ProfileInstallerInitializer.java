// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer (the AndroidX startup initializer of the profile installer).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
