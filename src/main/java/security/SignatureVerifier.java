package security;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature against the app's Play Console public key (SHA1withRSA over the
 * purchase's original JSON). The project does not have that key, so BASE64_PUBLIC_KEY is empty and
 * every purchase is refused as invalid until the real key is put here.
 */
public final class SignatureVerifier {
    /** The app's base64 RSA public key from the Play Console; not part of this project. */
    private static final String BASE64_PUBLIC_KEY = "";

    private SignatureVerifier() {
    }

    /**
     * @return true only when the signature of signedData verifies against the app's key
     * @throws IOException when the key is not a valid X.509 RSA key
     */
    public static boolean verify(String signedData, String signature) throws IOException {
        // Empty data or signature is refused before the key is parsed.
        if (TextUtils.isEmpty(BASE64_PUBLIC_KEY) || TextUtils.isEmpty(signedData)
                || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key;
        try {
            byte[] keyBytes = Base64.decode(BASE64_PUBLIC_KEY, Base64.DEFAULT);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide RSA, so its absence is an environment fault,
            // rethrown unchecked rather than reported as bad data.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            // A malformed key, whether bad base64 or not X.509, is an error for the caller; a bad
            // signature only yields false.
            throw new IOException("Invalid key specification: " + e);
        }
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // A signature that is not valid base64 is a failed check, not an error.
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The signature covers these exact UTF-8 bytes, so the JSON must be passed exactly as
            // received.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(signatureBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            return false;
        }
    }
}
