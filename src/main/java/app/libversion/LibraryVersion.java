package app.libversion;

final public class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;

        // Rejecting a null version here lets equals and hashCode call its methods unchecked.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    final public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        // Equal only when both name and version strings match.
        if (o instanceof LibraryVersion) {
            final LibraryVersion that = (LibraryVersion) o;
            final String libraryName = that.libraryName;
            if (this.libraryName.equals(libraryName) && this.version.equals(that.version)) {
                return result;
            }
        }
        result = false;
        return result;
    }

    @Override
    final public int hashCode() {
        int hash = libraryName.hashCode();
        // Hashes the same two fields equals compares, so equal instances always get equal hashes.
        return (hash ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    final public String toString() {
        return util.StringBuilderUtils.appendToString(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
    }


}
