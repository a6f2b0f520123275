/*
 * Builds an immutable person view from a CorePerson by copying its id, active flag, salutation,
 * names and image URL. equals, hashCode and toString cover those six values in that order. id
 * repeats personId, so both names read the same value.
 */
package app.beacon3;

import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.n6_2;
import core.model.CorePerson;
import kotlin.jvm.internal.Intrinsics;

final public class Person {
    public final boolean active;
    public final String firstName;
    public final String imageUrl;
    public final String lastName;

    public final String personId;
    public final String salutation;

    /** The same id as personId, under the name the coupling wizard reads. */
    public final String id;

    /**
     * id, firstName and lastName go through checkNotNullParameter, while salutation and imageUrl may be null.
     */
    public Person(CorePerson corePerson) {
        Intrinsics.checkNotNullParameter(corePerson, "corePerson");
        // Each required value is read into a local and checked before any field is assigned, so a
        // missing value throws with that property's name.
        String id = corePerson.id;
        Intrinsics.checkNotNullParameter(id, "id");
        String firstName = corePerson.firstName;
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        String lastName = corePerson.lastName;
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.personId = id;
        this.id = id;
        // A primitive boolean, so it needs no null check.
        this.active = corePerson.active;
        this.salutation = corePerson.salutation;
        this.firstName = firstName;
        this.lastName = lastName;
        this.imageUrl = corePerson.imageUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Person)) {
            return false;
        }
        Person person = (Person) obj;
        // The nullable salutation and imageUrl compare equal when both are null.
        if (!Intrinsics.areEqual(this.personId, person.personId) || this.active != person.active || !Intrinsics.areEqual(this.salutation, person.salutation) || !Intrinsics.areEqual(this.firstName, person.firstName) || !Intrinsics.areEqual(this.lastName, person.lastName) || !Intrinsics.areEqual(this.imageUrl, person.imageUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.personId.hashCode() * 31;
        // true hashes as 1 and false as 0.
        int activeHash = this.active ? 1 : 0;
        int withActive = (hashCode + activeHash) * 31;
        String salutation = this.salutation;
        int withSalutation = (withActive + (salutation == null ? 0 : salutation.hashCode())) * 31;
        // firstName and lastName are non-null after the constructor checks, so they take no null
        // guard, unlike salutation and imageUrl.
        int b = n6_2.b(this.lastName, n6_2.b(this.firstName, withSalutation, 31), 31);
        String imageUrl = this.imageUrl;
        int i = 0;
        if (imageUrl != null) {
            i = imageUrl.hashCode();
        }
        return b + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Person(id=");
        // personId is printed under the label id.
        sb.append(this.personId);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(", salutation=");
        sb.append(this.salutation);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", imageUrl=");
        return c6_2.e(sb, this.imageUrl, ')');
    }
}
