// Stand-in for androidx.webkit's Profile, which Maven Central does not serve.
package androidx.webkit;

/**
 * Empty here, unlike androidx.webkit's Profile, which has methods such as getName.
 */
public interface Profile {
}
