/*
 * Signs and verifies UTF-8 text with the algorithm in ALGORITHM, using keys loaded by file name
 * through CryptKeyCreator. Signatures travel as hex: signData encodes them with HexUtil.byte2hex,
 * and checkSign decodes them with hex2byte.
 */
package com.renvevex.crypt;

import com.renvevex.crypt.util.HexUtil;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

public class CryptUtil {
	// 默认的算法
	public static String ALGORITHM = "DSA"; 
	
	/**
	 * 生成数据的签名
	 * 
	 * @param priKeyFileName 私钥文件名
	 * @param data 待签名的数据
	 * @return Hex格式的签名，失败时为空字符串
	 */
	public String signData(String priKeyFileName, String data) {
		String signInfo = "";
		try {
			PrivateKey priKey = CryptKeyCreator.createPrivateKey(priKeyFileName);
			Signature signet = Signature.getInstance(ALGORITHM);
			signet.initSign(priKey);
			// Signs the UTF-8 bytes, and checkSign encodes the same way, so verification matches
			// only for identical text.
			signet.update(data.getBytes(StandardCharsets.UTF_8));
			byte[] signed = signet.sign();
			signInfo = HexUtil.byte2hex(signed);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("签名并生成文件失败");
		}
		return signInfo;
	}

	/**
	 * 校验数据的签名
	 * 
	 * @param pubKeyFileName 公钥文件名
	 * @param data 被签名的数据
	 * @param signInfo Hex格式的签名
	 * @return 签名是否有效
	 */
	public boolean checkSign(String pubKeyFileName, String data, String signInfo) {
		// Any exception, such as malformed hex or an unreadable key file, leaves this false.
		boolean checkOK = false;
		try {
			PublicKey pubKey = CryptKeyCreator.createPublicKey(pubKeyFileName);
			byte[] signed = HexUtil.hex2byte(signInfo);
			Signature signetCheck = Signature.getInstance(ALGORITHM);
			signetCheck.initVerify(pubKey);
			signetCheck.update(data.getBytes(StandardCharsets.UTF_8));
			if (signetCheck.verify(signed)) {
				checkOK = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return checkOK;
	}
}
