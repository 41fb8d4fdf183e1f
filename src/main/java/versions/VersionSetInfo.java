/*
 * Builds a space-separated list of name/version entries. The constructor formats the given set
 * once. getDescription then appends whatever the holder's hash set contains at call time. The
 * holder must be a MultiCallback whose target is a HashSet of LibraryVersion, as the int
 * constructor creates for kinds other than 4 and 19.
 */
package versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class VersionSetInfo {
    public final MultiCallback holder;
    public final String versionText;

    public VersionSetInfo(Set<LibraryVersion> versions, MultiCallback holder2) {
        this.versionText = joinVersions(versions);
        this.holder = holder2;
    }

    /**
     * Example: entries (a, 1) and (b, 2) give "a/1 b/2", in the set's iteration order. An empty
     * set yields an empty string, and no trailing space is ever added.
     */
    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersion version = it.next();
            sb.append(version.libraryName).append('/').append(version.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getDescription() {
        MultiCallback multiCallback = this.holder;
        Set<LibraryVersion> allVersions;
        synchronized (((HashSet) multiCallback.target)) {
            allVersions = Collections.unmodifiableSet((HashSet) multiCallback.target);
        }
        // With no extra entries the result is exactly the constructor's text, with no trailing
        // space.
        if (allVersions.isEmpty()) {
            return this.versionText;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.versionText);
        sb.append(' ');
        MultiCallback multiCallback2 = this.holder;
        Set<LibraryVersion> allVersions2;
        synchronized (((HashSet) multiCallback2.target)) {
            // The contents are copied into a LinkedHashSet while the lock is held, so joinVersions
            // can iterate the copy after the lock is released.
            allVersions2 = new LinkedHashSet<LibraryVersion>((HashSet) multiCallback2.target);
        }
        sb.append(joinVersions(allVersions2));
        return sb.toString();
    }
}
