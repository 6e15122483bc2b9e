/*
 * Two-value enumeration of configuration outcomes: OK and BAD_CONFIG.
 */
package unnamed;

public enum ConfigStatus  {
    OK, BAD_CONFIG;
}
