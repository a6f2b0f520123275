// What a mapping lambda of the main view model yields for the signed-in session; MappingFunction casts to it.
package session;

/**
 * The signed-in session as the main view model's streams hand it on. No caller reads a member of
 * it; the type only marks the value.
 */
public interface Session {
}
