/*
 * Shares the ASCII and binary keys from Headers under one class.
 */
package app.rpc;

public final class CommonKeys {

    public static final Metadata.Key asciiKey = Headers.ASCII_KEY;
    public static final Metadata.Key binaryKey = Headers.BINARY_KEY;
}
