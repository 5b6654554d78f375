package app.account;

/**
 * The AES cipher settings the data layer is configured with.
 */
public interface AesCipher {
}
