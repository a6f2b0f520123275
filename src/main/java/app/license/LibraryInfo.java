/*
 * Library description type with no fields of its own. equals returns true for the same instance
 * and false for any other class; otherwise the result depends on a series of
 * Intrinsics.areEqual(null, null) checks. toString returns one fixed text.
 */
package app.license;

import runtime.Intrinsics;

public final class LibraryInfo {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // throw null raises a NullPointerException, so hashCode never returns normally and
        // instances cannot serve as hash keys.
        throw null;
    }

    @Override
    public String toString() {
        // The text is constant, so every instance prints the same eleven attributes, each as null.
        return "Library(uniqueId=null, artifactVersion=null, name=null, description=null, website=null, developers=null, organization=null, scm=null, licenses=null, funding=null, tag=null)";
    }

}
