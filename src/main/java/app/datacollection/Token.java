/*
 * Immutable wrapper for one string; two Tokens are equal when their values match, and the hash
 * follows the same value.
 */
package app.datacollection;

import common.ObjectUtils;

import java.util.Arrays;

public final class Token {

    public final String value;

    public Token(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        Token other = (Token) obj;
        return ObjectUtils.equal(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one element gives 31 plus the value's hash, or 31 when the value is
        // null.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        ObjectUtils.ToStringHelper helper = new ObjectUtils.ToStringHelper(this);
        helper.add(this.value, "token");
        return helper.toString();
    }
}
