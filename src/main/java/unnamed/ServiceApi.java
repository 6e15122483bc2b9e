/*
 * Declares no members, so implementing it adds no contract.
 */
package unnamed;

public interface ServiceApi {
}
