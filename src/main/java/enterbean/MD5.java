/*
 * Hashes text with MD5 and formats the digest as fixed-width lower-case hex.
 */
package enterbean;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	/** The MD5 digest of the text's UTF-8 bytes as 32 lower-case hex characters. */
	public static String MD5Encode(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the number positive. %032x restores leading zero digits that
			// BigInteger drops, such as a digest that starts with byte 0x0a.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
