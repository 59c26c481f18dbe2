package ne;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored password and the H5 token parameters, and decrypts the stored password.
 * AES-GCM under the SHA-256 of the key the caller passes (so any key length works); the output is
 * the random 12-byte IV followed by the ciphertext. Either call returns null when it fails, a
 * wrong key or altered data included.
 */
public final class Cipher {
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final Cipher INSTANCE = new Cipher();

    private final SecureRandom random = new SecureRandom();

    private Cipher() {
    }

    public static Cipher getInstance() {
        return INSTANCE;
    }

    public byte[] encrypt(byte[] key, String data) {
        if (key == null || data == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            javax.crypto.Cipher cipher = newCipher(javax.crypto.Cipher.ENCRYPT_MODE, key, iv);
            byte[] sealed = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public String decrypt(byte[] key, byte[] data) {
        if (key == null || data == null || data.length <= IV_LENGTH) {
            return null;
        }
        try {
            javax.crypto.Cipher cipher = newCipher(javax.crypto.Cipher.DECRYPT_MODE, key,
                    Arrays.copyOf(data, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static javax.crypto.Cipher newCipher(int mode, byte[] key, byte[] iv) throws GeneralSecurityException {
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key);
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(TAG_BITS, iv));
        return cipher;
    }
}
