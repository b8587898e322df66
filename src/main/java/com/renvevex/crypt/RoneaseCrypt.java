/*
 * Command line: a private key file and text go in, and the hex signature comes out, empty on
 * failure; arguments past two are ignored.
 */
package com.renvevex.crypt;

/**
 * 签名的主程序，使用DSA算法实现
 * 
 */
public class RoneaseCrypt{
	public static void main(String args[]){
		if(args.length >= 2){
			String priKeyFileName = args[0];
			// 待签名的数据
			String data = args[1];
			CryptUtil crypt = new CryptUtil();
			String sign = crypt.signData(priKeyFileName, data);
			System.out.println(sign);
		} else {
			System.out.println("Not enough parameters");
		}
	}
}
