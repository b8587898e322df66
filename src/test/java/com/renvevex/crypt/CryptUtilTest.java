/*
 * Exercises key generation, signing and checking from end to end. A fresh key pair is written to a
 * temporary folder before every test. Signatures from CryptUtil.signData and RoneaseCrypt.main are
 * then verified with CryptUtil.checkSign. The tests also cover bad data, a wrong key, altered
 * signatures and missing files, where methods return false or an empty string instead of throwing.
 */
package com.renvevex.crypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 密钥生成、签名与校验的测试
 * 
 */
public class CryptUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String pub;
	private String pri;
	private final CryptUtil crypt = new CryptUtil();

	/**
	 * Runs before each test, so every test signs with its own unchanged pub/pri pair; generateKey
	 * returns true when both files are written.
	 */
	@Before
	public void generate() {
		pub = new File(tmp.getRoot(), "a.pub").getPath();
		pri = new File(tmp.getRoot(), "a.pri").getPath();
		assertTrue(new KeyGenerator(pub, pri).generateKey());
	}

	@Test
	public void keyGeneratorProgramWritesKeysIntoWorkingDirectory() throws Exception {
		// Starts KeyGenerator's main in a separate JVM whose working directory is the temp folder.
		// Its default Private.key and Public.key files then land there. Stderr is merged so any
		// error text would also fail the output check.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), KeyGenerator.class.getName())
				.directory(tmp.getRoot()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor());
		assertEquals("Generate key complete!", out.trim());
		String sign = crypt.signData(new File(tmp.getRoot(), "Private.key").getPath(), "data");
		assertTrue(crypt.checkSign(new File(tmp.getRoot(), "Public.key").getPath(), "data", sign));
	}

	@Test
	public void generateKeyFailsWhenFileCannotBeWritten() {
		// The parent directories do not exist, so writing fails and generateKey reports false
		// rather than throwing.
		String missing = new File(tmp.getRoot(), "no/such/dir").getPath();
		assertFalse(new KeyGenerator(missing + "/p.pub", missing + "/p.pri").generateKey());
	}

	@Test
	public void roneaseCryptPrintsSignatureThatChecks() {
		String out = runRoneaseCrypt(pri, "订单 42");
		// The printed signature is upper-case hex with nothing else on the line.
		assertTrue(out.matches("[0-9A-F]+"));
		assertTrue(crypt.checkSign(pub, "订单 42", out));
		// Given only the key file and no data, main prints this message instead of a signature.
		assertEquals("Not enough parameters", runRoneaseCrypt(pri));
	}

	@Test
	public void checkSignRefusesWrongDataKeyOrSignature() throws Exception {
		String sign = crypt.signData(pri, "data");
		assertFalse(crypt.checkSign(pub, "other", sign));
		// newFile creates empty files, which generateKey overwrites with a second, unrelated key
		// pair.
		String otherPub = tmp.newFile().getPath();
		String otherPri = tmp.newFile().getPath();
		assertTrue(new KeyGenerator(otherPub, otherPri).generateKey());
		assertFalse(crypt.checkSign(otherPub, "data", sign));
		assertFalse(crypt.checkSign(pub, "data", "00" + sign.substring(2)));
		// An unreadable public key file yields false rather than an exception.
		assertFalse(crypt.checkSign(pub + ".missing", "data", sign));
	}

	@Test
	public void signDataReturnsEmptyForMissingKeyFile() {
		// signData reports an unreadable private key by returning an empty string.
		assertEquals("", crypt.signData(pri + ".missing", "data"));
	}

	private static String runRoneaseCrypt(String... args) {
		// Swaps System.out for an in-memory buffer while main runs, so its printed output can be
		// returned. The finally block restores the real stream even if main throws.
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			RoneaseCrypt.main(args);
		} finally {
			System.setOut(old);
		}
		return buf.toString().trim();
	}
}
