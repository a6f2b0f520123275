/*
 * Declares two string-to-string operations, transform and restore.
 */
package app.data.dao;

public interface StringTransformer {
    String restore(String s);

    String transform(String s);
}
