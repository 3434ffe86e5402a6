/*
 * Turns Base64 text into a UTF-8 string: it decodes the text with Base64Decoder, then decrypts the
 * bytes with AES in CBC mode using a fixed key and IV.
 */
package com.lantabex.soullove.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecrypt {
	
	/**  
	 * 解密  
	 * @param content 需要解密的Base64内容  
	 * @return 解密后的字符串，失败时返回null  
	 */ 
    public static String decrypt(String content) {
		try {
			byte[] bytes = Base64Decoder.decode(content);
			// The IV and key are built from fixed strings with getBytes in the platform charset. A
			// key that is not 16, 24 or 32 bytes, or an IV that is not 16 bytes, ends in a caught
			// exception and a null result.
			IvParameterSpec zeroIv = new IvParameterSpec(
					"1269571569321021".getBytes());
			SecretKeySpec key = new SecretKeySpec(
					"YOUR_AES_KEY_16B".getBytes(), "AES");

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
			// A ciphertext length that is not a multiple of 16, or padding broken by a wrong key,
			// throws here and also gives null. A bad Base64 character instead throws an unchecked
			// exception from the decoder, which this method does not catch.
			byte[] decryptedData = cipher.doFinal(bytes);

			return new String(decryptedData, "utf-8");
		} catch (NoSuchAlgorithmException | NoSuchPaddingException
				| InvalidKeyException | IllegalBlockSizeException
				| BadPaddingException | UnsupportedEncodingException
				| InvalidAlgorithmParameterException e) {
			return null;
		}
    }
    
}
