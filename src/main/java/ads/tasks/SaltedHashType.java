/*
 * Hash choice for SaltedRsaParameters, used for both the hash and the mask hash.
 */
package ads.tasks;

public enum SaltedHashType {
    STANDARD, STRONG
}
