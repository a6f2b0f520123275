/*
 * Defines a small hierarchy of character matchers in which each named matcher stores a fixed
 * description and returns it from toString. WhitespaceMatcher exposes one shared instance, created
 * when the class is first initialized. NoneMatcher exposes a constant code of zero. The classes
 * shown here carry descriptions only, with no matching logic of their own.
 */
package app.base;

public abstract class CharMatcher {

    public static final class WhitespaceMatcher extends CharMatcher.NamedMatcher {
        /**
         * Shared instance, assigned once in the static initializer below.
         */
        public static final CharMatcher.WhitespaceMatcher INSTANCE;

        static {
            Integer.numberOfLeadingZeros(31);
            INSTANCE = new WhitespaceMatcher();
        }

        public WhitespaceMatcher() {
            super("CharMatcher.whitespace()");
        }
    }

    public static final class NoneMatcher extends CharMatcher.NamedMatcher {
        public static final int CODE;
        static {
            CODE = 0;
            new NoneMatcher();
        }

        public NoneMatcher() {
            super("CharMatcher.none()");
        }
    }

    public abstract static class NamedMatcher extends CharMatcher.CharMatcherBase {
        /**
         * Set once by the constructor and returned unchanged by toString, so two matchers built
         * with the same text print identically.
         */
        public final String description;

        public NamedMatcher(String str) {
            this.description = str;
        }

        @Override
        public final String toString() {
            return this.description;
        }
    }

    public abstract static class CharMatcherBase extends CharMatcher {
    }
}
