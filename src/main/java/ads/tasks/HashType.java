/*
 * Hash choice for RsaKeyParameters: STANDARD or STRONG.
 */
package ads.tasks;

public enum HashType {
    STANDARD, STRONG
}
