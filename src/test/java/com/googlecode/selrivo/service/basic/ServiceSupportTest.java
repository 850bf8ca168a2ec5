/*
 * Tests ServiceSupport's console input helpers by swapping System.in for scripted bytes, restoring
 * it after each test.
 */
package com.googlecode.selrivo.service.basic;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;

/**
 * 控制台输入测试
 * 
 */
public class ServiceSupportTest {
	/**
	 * 原标准输入
	 */
	private InputStream systemIn = System.in;

	/**
	 * 被测服务
	 */
	private ServiceSupport<Object> service = new ServiceSupport<Object>() {
	};

	/**
	 * 恢复标准输入
	 */
	@After
	public void restoreSystemIn() {
		// Restoring keeps later tests in the same JVM from reading leftover scripted input.
		System.setIn(systemIn);
	}

	/**
	 * 空行取默认值
	 */
	@Test
	public void blankLineGivesDefault() {
		// A line of spaces yields the default; " value " is trimmed to "value".
		System.setIn(new ByteArrayInputStream("  \n value \n".getBytes()));
		assertEquals("default", service.inputStr("msg:", "default"));
		assertEquals("value", service.inputStr("msg:", "default"));
	}

	/**
	 * 无效整数记录后重新输入
	 */
	@Test
	public void badNumberIsAskedAgain() {
		// "abc" is not an integer, so the prompt repeats and 12 is read; the default is not used.
		System.setIn(new ByteArrayInputStream("abc\n12\n".getBytes()));
		assertEquals(12, service.inputInt("msg:", ServiceSupport.FLAG_END));
	}

	/**
	 * 输入结束时不再重复提示
	 */
	@Test(expected = IllegalStateException.class)
	public void endOfInputEndsDialogue() {
		// With no input left, inputStr throws IllegalStateException instead of prompting forever.
		System.setIn(new ByteArrayInputStream(new byte[0]));
		service.inputStr("msg:", "default");
	}
}
