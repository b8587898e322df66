/*
 * Checks HexUtil's two jobs: converting bytes to and from hex text, and writing bytes or
 * serialized objects to a file and reading them back unchanged.
 */
package com.renvevex.crypt.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Hex转换与文件读写的测试
 * 
 */
public class HexUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void hexRoundTripPadsAndKeepsNegativeBytes() {
		// 0x0F needs a leading zero, and 0xAB and -1 are negative as Java bytes. Each must still
		// encode to two upper-case digits: 0x0F gives "0F" and -1 gives "FF".
		byte[] bytes = { 0x0F, (byte) 0xAB, 0, -1 };
		assertEquals("0FAB00FF", HexUtil.byte2hex(bytes));
		assertArrayEquals(bytes, HexUtil.hex2byte("0FAB00FF"));
	}

	@Test
	public void bytesAndObjectsSavedAndReadBack() throws Exception {
		String file = new File(tmp.getRoot(), "bytes").getPath();
		byte[] bytes = { 1, -2, 3 };
		HexUtil.saveBytes(file, bytes);
		assertArrayEquals(bytes, HexUtil.readByte(file));
		List<String> obj = Arrays.asList("签名", "key");
		// Reuses the file just written by saveBytes, so saveObject must overwrite it; the list
		// with non-ASCII text must read back equal.
		HexUtil.saveObject(file, obj);
		assertEquals(obj, HexUtil.readObject(file));
	}
}
