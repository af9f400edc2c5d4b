/*
 * Five inclusion choices; SerializeConfig.include defaults to DEFAULT_INCLUSION.
 */
package serial.annotation;

public enum InclusionMode {
    ALWAYS,
    NON_NULL,
    NON_DEFAULT,
    NON_EMPTY,
    DEFAULT_INCLUSION
}
