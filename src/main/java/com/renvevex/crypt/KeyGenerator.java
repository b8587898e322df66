/*
 * Creates a 1024-bit key pair for CryptUtil.ALGORITHM and writes each key's encoded bytes,
 * unwrapped, to its own file. The names default to Public.key and Private.key in the working
 * directory. They can be changed through the constructor or the setters before generateKey runs,
 * and main uses the defaults.
 */
package com.renvevex.crypt;

import com.renvevex.crypt.util.HexUtil;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * 生成密钥文件
 *
 */
public class KeyGenerator {
	private String pubkeyFileName="Public.key";
	private String prikeyFileName="Private.key";
	
	public KeyGenerator(){
		
	}
	public KeyGenerator(String pubkeyFN,String privateKeyFN){
		pubkeyFileName=pubkeyFN; 
		prikeyFileName=privateKeyFN;
	}
	/**
	 * @return Returns the prikeyFileName.
	 */
	public String getPrikeyFileName() {
		return prikeyFileName;
	}
	/**
	 * @param prikeyFileName The prikeyFileName to set.
	 */
	public void setPrikeyFileName(String prikeyFileName) {
		this.prikeyFileName = prikeyFileName;
	}
	/**
	 * @return Returns the pubkeyFileName.
	 */
	public String getPubkeyFileName() {
		return pubkeyFileName;
	}
	/**
	 * @param pubkeyFileName The pubkeyFileName to set.
	 */
	public void setPubkeyFileName(String pubkeyFileName) {
		this.pubkeyFileName = pubkeyFileName;
	}
	public boolean generateKey(){
		try{
			KeyPairGenerator keygen = KeyPairGenerator.getInstance(CryptUtil.ALGORITHM);
			keygen.initialize(1024);
			KeyPair keys= keygen.genKeyPair();
			PublicKey  pubkey=keys.getPublic();
			PrivateKey prikey=keys.getPrivate();
			// The private key file is written first, and if either write throws, generateKey
			// returns false.
			HexUtil.saveBytes(prikeyFileName, prikey.getEncoded());
			HexUtil.saveBytes(pubkeyFileName,pubkey.getEncoded());
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * On failure only the stack trace from generateKey appears, with no further message.
	 */
	public static void main(String argv[]){
		KeyGenerator generator=new KeyGenerator();        
		if(generator.generateKey()){
			System.out.println("Generate key complete!");
		}
	}
}
