/*
 * Shows JSAFE_SecretKey in use. It generates a random 256-bit AES key and prints it both as raw
 * hex and in BER form. It then derives a key from a password and salt under the PBKDF2 algorithm
 * string and prints that key with the object's device list. Finally it asks both objects to wipe
 * their key material.
 */
import com.rsa.jsafe.JSAFE_SecretKey;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HexFormat;

public class Example {
    public static void main(String[] args) throws Exception {
        JSAFE_SecretKey aes = JSAFE_SecretKey.getInstance("AES", "Java");
        // generateInit must run before generate; the one-element array gives the key size in bits.
        aes.generateInit(new int[] {256}, new SecureRandom());
        aes.generate();
        System.out.println("AES-256 key:    " + HexFormat.of().formatHex(aes.getSecretKeyData()));
        System.out.println("the same, BER:  " + HexFormat.of().formatHex(aes.getSecretKeyData("BER")));

        JSAFE_SecretKey derived = JSAFE_SecretKey.getInstance("PBKDF2/SHA256/10000,32", "Java");
        char[] password = "correct horse".toCharArray();
        byte[] salt = "example salt".getBytes(StandardCharsets.UTF_8);
        derived.setPassword(password, 0, password.length);
        derived.setSalt(salt, 0, salt.length);
        System.out.println("PBKDF2 key:     " + HexFormat.of().formatHex(derived.getSecretKeyData()));
        System.out.println("devices:        " + String.join(", ", derived.getDeviceList()));

        aes.clearSensitiveData();
        derived.clearSensitiveData();
    }
}
