/*
 * Immutable pair of a library name and a version string, with equals, hashCode and toString
 * defined over both fields so instances can live in hash sets. The version must be non-null. The
 * name is not checked, but a null name makes equals and hashCode throw NullPointerException.
 */
package versions;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName2, String version2) {
        this.libraryName = libraryName2;
        if (version2 != null) {
            this.version = version2;
            return;
        }
        throw new NullPointerException("Null version");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion that = (LibraryVersion) o;
        if (!this.libraryName.equals(that.libraryName) || !this.version.equals(that.version)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with the multiplier 1000003. Objects that are equal under equals
        // therefore always get the same hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
