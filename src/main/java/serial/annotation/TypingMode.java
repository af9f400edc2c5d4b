/*
 * Three typing choices; SerializeConfig.typing defaults to DEFAULT_TYPING.
 */
package serial.annotation;

public enum TypingMode {
    DYNAMIC,
    STATIC,
    DEFAULT_TYPING
}
