/*
 * Domain copy of a person built from an ApiPerson. The constructor reads the nested image and
 * takes its url, or null when there is no image. It requires a non-null id and last name, replaces
 * a null first name with "", and copies active and salutation as given. equals and hashCode cover
 * all six fields.
 */
package core.model;

import de.mimetro.api.person.model.ApiPerson;

import kotlin.jvm.internal.Intrinsics;

public final class CorePerson {
    public final String id;
    public final boolean active;
    public final String salutation;
    public final String firstName;
    public final String lastName;
    public final String imageUrl;


    public CorePerson(ApiPerson apiPerson) {
        Intrinsics.checkNotNullParameter(apiPerson, "apiPerson");

        // Read before the checks so that a null first name can be defaulted below.
        String first = apiPerson.firstName;
        String imageUrl = null;
        ApiPerson.Image image = apiPerson.image;
        if (image != null) {
            imageUrl = image.url;
        }

        String id = apiPerson.id;
        // The checks throw, naming "id" or "lastName", when the API object lacks either value.
        Intrinsics.checkNotNullParameter(id, "id");
        String last = apiPerson.lastName;
        Intrinsics.checkNotNullParameter(last, "lastName");

        // Defaulting to "" keeps firstName non-null, which hashCode relies on.
        if (first == null) {
            first = "";
        }

        this.id = id;
        active = apiPerson.active;
        salutation = apiPerson.salutation;
        firstName = first;
        lastName = last;
        this.imageUrl = imageUrl;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CorePerson)) return false;

        CorePerson that = (CorePerson) other;

        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (active != that.active) return false;
        if (!Intrinsics.areEqual(salutation, that.salutation)) return false;
        if (!Intrinsics.areEqual(firstName, that.firstName)) return false;
        if (!Intrinsics.areEqual(lastName, that.lastName)) return false;
        if (!Intrinsics.areEqual(imageUrl, that.imageUrl)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + (active ? 1 : 0);
        // Only salutation and imageUrl can be null here, so only they are guarded.
        result = 31 * result + (salutation != null ? salutation.hashCode() : 0);
        result = 31 * result + firstName.hashCode();
        result = 31 * result + lastName.hashCode();
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CorePerson(id=" + id + ", active=" + active + ", salutation=" + salutation +
                ", firstName=" + firstName + ", lastName=" + lastName + ", imageUrl=" + imageUrl + ')';
    }


}
