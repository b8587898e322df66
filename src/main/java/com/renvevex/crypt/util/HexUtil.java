/*
 * Converts byte arrays to and from uppercase hexadecimal text, and reads or writes files either as
 * raw bytes or as one serialized Java object. byte2hex and hex2byte are inverses for even-length
 * hex, and saveBytes/readByte and saveObject/readObject form matched pairs.
 */
package com.renvevex.crypt.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Hex转换算法
 * 
 */
public class HexUtil {

	public HexUtil() {
	}

	/**
	 * 将字节转换成Hex字符串 <br>
	 * 形如: 0FFF000101
	 *
	 * @param b
	 *            字节数组
	 * @return 字符串
	 */
	public static String byte2hex(byte[] b) {
		String s;
		StringBuffer sBuf = new StringBuffer();
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xff turns a signed byte into 0 to 255, so -1 becomes "ff" rather than
			// "ffffffff". Single digits get a leading zero, for example 10 becomes "0a".
			s = Integer.toHexString(b[n] & 0xff);
			if (s.length() == 1) {
				sBuf.append("0");
			}
			sBuf.append(s);
		}
		// Uppercase output: the bytes {15, -1} give "0FFF".
		return sBuf.toString().toUpperCase();
	}

	/**
	 * 将Hex字符串解析成字节
	 *
	 * @param sHex
	 *            字符串
	 * @return 字节数组
	 */
	public static byte[] hex2byte(String sHex) {
		// Each byte takes two characters, and an empty string gives an empty array.
		byte[] b = new byte[sHex.length() / 2];
		int j = 0;
		String s;
		for (int i = 0; i < sHex.length();) {
			s = sHex.substring(i, i + 2);
			// parseInt accepts either case, and the cast folds values above 127 to negatives, so
			// "FF" becomes -1.
			b[j++] = (byte) Integer.parseInt(s, 16);
			i += 2;
		}

		return b;
	}

	/**
	 * 从指定的名字的文件中，读取Object对象
	 *
	 * @param fileName
	 *            文件名
	 * @return Object 对象
	 */
	public static Object readObject(String fileName)
			throws FileNotFoundException, IOException, ClassNotFoundException {
		FileInputStream fis = new FileInputStream(fileName);
		try {
			ObjectInputStream in = new ObjectInputStream(fis);
			Object obj = in.readObject();
			// Closing the object stream also closes fis, and the finally block closes fis again if
			// reading throws.
			in.close();
			return obj;
		} finally {
			fis.close();
		}
	}

	/**
	 * 读取指定文件的字节数组
	 *
	 * @param fileName
	 *            文件名
	 * @return 字节数组
	 */
	public static byte[] readByte(String fileName) throws IOException {
		byte[] bits;
		FileInputStream fis = new FileInputStream(fileName);
		try {
			int len = fis.available();
			bits = new byte[len];
			fis.readNBytes(bits, 0, len);
		} finally {
			fis.close();
		}
		return bits;
	}

	/**
	 * 序列化Object到指定文件中
	 *
	 * @param fileName
	 *            文件名
	 * @param obj
	 *            对象
	 */
	public static void saveObject(String fileName, Object obj)
			throws FileNotFoundException, IOException {
		FileOutputStream fos = new FileOutputStream(fileName);
		try {
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject(obj);
			out.close();
		} finally {
			fos.close();
		}
	}

	/**
	 * 保存字节数组到指定的文件中
	 *
	 * @param fileName
	 *            文件名
	 * @param bits
	 *            字节数组
	 */
	public static void saveBytes(String fileName, byte[] bits)
			throws FileNotFoundException, IOException {
		FileOutputStream out = new FileOutputStream(fileName);
		try {
			out.write(bits);
			out.flush();
		} finally {
			out.close();
		}
	}

}
