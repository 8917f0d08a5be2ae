/*
 * Supplies an Object through its single method zzb.
 */
package ads.tasks;

public interface PayloadProvider {
    Object zzb();
}
