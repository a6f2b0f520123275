/*
 * Declares an empty License class that has no members or behavior.
 */
package app.license

class License
