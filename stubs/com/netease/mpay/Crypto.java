package com.netease.mpay;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the payment/sign-in SDK's symmetric encryption with the device key: AES/CBC with
 * PKCS#5 padding; the random 16-byte IV leads the encrypted bytes. A key of a length AES does
 * not take, or data that does not decrypt with the key, throws IllegalArgumentException.
 */
public final class Crypto {
	private static final String CIPHER = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;
	private static final SecureRandom RANDOM = new SecureRandom();

	public static byte[] encrypt(byte[] data, byte[] key) {
		byte[] iv = new byte[IV_LENGTH];
		RANDOM.nextBytes(iv);
		byte[] sealed = run(Cipher.ENCRYPT_MODE, key, iv, data, 0);
		byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
		System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
		return out;
	}

	public static byte[] decrypt(byte[] data, byte[] key) {
		if (data.length < IV_LENGTH) {
			throw new IllegalArgumentException("too short to decrypt");
		}
		return run(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, IV_LENGTH), data, IV_LENGTH);
	}

	private static byte[] run(int mode, byte[] key, byte[] iv, byte[] data, int offset) {
		try {
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			return cipher.doFinal(data, offset, data.length - offset);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
