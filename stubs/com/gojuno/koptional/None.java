/* Stand-in for koptional's None (the library isn't served): the one empty Optional. */
package com.gojuno.koptional;

@SuppressWarnings("rawtypes")
public final class None extends Optional {
    public static final None INSTANCE = new None();

    private None() {
    }

    @Override
    public Object toNullable() {
        return null;
    }

    @Override
    public String toString() {
        return "None";
    }
}
