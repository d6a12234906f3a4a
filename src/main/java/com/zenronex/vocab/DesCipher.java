package com.zenronex.vocab;

import android.util.Base64;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Decrypts Triple DES text with a key fixed per instance. Input is first Base64-decoded.
 */
public class DesCipher {
	// whoever has the key can read the messages
	// 24 bytes
	private String keyPhrase = "REPLACE_WITH_24_BYTE_KEY";
	// Triple DES algorithm
	private String algorithm = "DESede";

	byte[] keyBytes;
	private KeySpec keySpec;
	private SecretKeyFactory keyFactory;
	private Cipher cipher;
	SecretKey secretKey;

	public DesCipher() {
		try {
			// DESedeKeySpec needs at least 24 key bytes, which the phrase's UTF-8 bytes supply.
			this.keyBytes = keyPhrase.getBytes("UTF8");
			this.keySpec = new DESedeKeySpec(this.keyBytes);
			this.keyFactory = SecretKeyFactory.getInstance(this.algorithm);
			this.cipher = Cipher.getInstance(this.algorithm);
			this.secretKey = this.keyFactory.generateSecret(this.keySpec);
		}
		catch(Throwable e) {
			// Any failure during setup is rethrown unchanged, as an unchecked throw.
			throw DesCipher.<RuntimeException>sneakyThrow(e);
		}
	}

	// must convert byte[] to String so that we can concat etc.
	private static String bytesToString(byte[] b) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			// Each byte becomes one char by a plain cast. 0x41 gives 'A', but 0xC3 gives U+FFC3,
			// so multi-byte UTF-8 is not decoded.
			sb.append((char) b[i]);
		}
		return sb.toString();
	}

	public String decrypt (String message) {
		// the eventual result
		String result = null;
		try {
			// Runs init on every call, so the shared cipher starts fresh in decrypt mode.
			this.cipher.init(Cipher.DECRYPT_MODE, this.secretKey);
			byte[] decodedBytes = Base64.decode(message.getBytes("UTF8"), Base64.DEFAULT);

			// doFinal decyphers the decoded bytes using the iniated cypher
			byte[] cleartext = this.cipher.doFinal(decodedBytes);
			result = bytesToString(cleartext);
		}
		catch(Exception e) {
			// On any failure the stack trace is printed and null is returned.
			e.printStackTrace();
		}
		return result;
	}

	// rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
