/*
 * Immutable value pairing a library name with a version string, equal only when both fields match,
 * so it can serve as a map key or set element.
 */
package app.libversion;

final public class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;

        // Rejecting a null version here lets equals and hashCode dereference it without checks.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    final public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            final LibraryVersion that = (LibraryVersion) o;
            if (this.libraryName.equals(that.libraryName) && this.version.equals(that.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    final public int hashCode() {
        // Mixing the name hash with an odd multiplier before XOR with the version hash makes the
        // two fields contribute unequally.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    final public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }


}
