/*
 * Turns key files back into key objects. Each method reads the file's raw bytes through
 * HexUtil.readByte and passes them to a KeyFactory for CryptUtil.ALGORITHM. Private keys are
 * decoded as a PKCS#8 spec and public keys as an X.509 spec.
 */
package com.renvevex.crypt;

import com.renvevex.crypt.util.HexUtil;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * 从密钥文件创建密钥
 * 
 */
public class CryptKeyCreator {

	/**
	 * 从私钥文件读取私钥(PKCS#8编码)
	 * 
	 * @param fileName 私钥文件名
	 * @return 私钥
	 */
	public static PrivateKey createPrivateKey(String fileName) throws Exception {
		byte[] encoded = HexUtil.readByte(fileName);
		// Bytes in any other encoding make generatePrivate throw, and the exception reaches the
		// caller unchanged.
		return KeyFactory.getInstance(CryptUtil.ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(encoded));
	}

	/**
	 * 从公钥文件读取公钥(X.509编码)
	 * 
	 * @param fileName 公钥文件名
	 * @return 公钥
	 */
	public static PublicKey createPublicKey(String fileName) throws Exception {
		byte[] encoded = HexUtil.readByte(fileName);
		// The public key file must hold the X.509 bytes of the same algorithm, or generatePublic
		// throws.
		return KeyFactory.getInstance(CryptUtil.ALGORITHM).generatePublic(new X509EncodedKeySpec(encoded));
	}
}
