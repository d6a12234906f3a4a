package com.zenronex.vocab;

import android.util.Base64;

/**
 * The encrypted columns are stored as Base64 text; decode turns that text back into the cipher
 * bytes that DesCipher decrypts.
 */
class ByteDecoder {
	static byte[] decode(byte[] text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
