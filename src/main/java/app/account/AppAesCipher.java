package app.account;

/**
 * The app's AES cipher: key, initial vector and transformation.
 */
public class AppAesCipher implements AesCipher {
    public final String key;
    public final String iv;
    public final String mode;

    public AppAesCipher(String key, String iv, String mode) {
        this.key = key;
        this.iv = iv;
        this.mode = mode;
    }
}
