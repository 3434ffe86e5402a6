/*
 * Decodes standard Base64 text into bytes, four characters at a time, writing up to three bytes
 * per group into a ByteArrayOutputStream.
 */
package com.lantabex.soullove.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Decoder {
	
	private static final char[] ALPHABET =  
	    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();  
	  
	/**
	 * Maps one Base64 character to its 6-bit value. '=' counts as 0 so that padded groups can
	 * still be summed; any other unknown character throws RuntimeException.
	 */
	private static int decodeChar(char c) {
		if (c >= 'A' && c <= 'Z') {
			return c - 'A';
		}
		if (c >= 'a' && c <= 'z') {
			return 26 + c - 'a';
		}
		if (c >= '0' && c <= '9') {
			return 52 + c - '0';
		}
		switch (c) {
		case '+':
			return 62;

		case '=':
			return 0;

		case '/':
			return 63;

		}
		throw new RuntimeException("unexpected code: " + c);
	}

	public static byte[] decode(String s) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			decodeToStream(s, bos);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] decodedBytes = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException ex) {
			System.err
					.println("Error while decoding BASE64: " + ex.toString());
		}
		return decodedBytes;
	}

	private static void decodeToStream(String s, OutputStream out)
			throws IOException {
		int index = 0;
		int length = s.length();

		// Whitespace is skipped only before a group, never inside one, and each group needs four
		// characters left or charAt throws. Example "TWE=": 19<<18 + 22<<12 + 4<<6 + 0 = 5071104,
		// which gives the bytes 77 and 97, and then the '=' in fourth place stops the loop.
		while (true) {
			// 跳过空白字符
			while (index < length && s.charAt(index) <= ' ') {
				index++;
			}

			if (index == length) {
				break;
			}

			int value = (decodeChar(s.charAt(index)) << 18)
					+ (decodeChar(s.charAt(index + 1)) << 12)
					+ (decodeChar(s.charAt(index + 2)) << 6)
					+ decodeChar(s.charAt(index + 3));

			out.write((value >> 16) & 0xff);
			// Padding ends the whole loop, so any characters after the first padded group are
			// ignored.
			if (s.charAt(index + 2) == '=')
				break;
			out.write((value >> 8) & 0xff);
			if (s.charAt(index + 3) == '=')
				break;
			out.write((value) & 0xff);

			index += 4;
		}
	}
}
