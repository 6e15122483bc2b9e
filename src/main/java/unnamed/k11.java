/*
 * Interface k11 has one method, zza, which returns a ConnectionStatus.
 */
package unnamed;

public interface k11 {
    ConnectionStatus zza();
}
