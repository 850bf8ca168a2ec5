package com.googlecode.selrivo;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 测试用标准输入:如同终端,每次读取只交出一行,且不报告可读字节
 * 
 */
public class LineInputStream extends InputStream {
	/**
	 * 待读取的行
	 */
	private Deque<byte[]> lineQueue = new ArrayDeque<byte[]>();

	/**
	 * 当前行
	 */
	private byte[] line = new byte[0];

	/**
	 * 当前行已读取位置
	 */
	private int pos;

	/**
	 * 构造方法
	 * 
	 * @param lines
	 *            依次输入的行
	 */
	public LineInputStream(String... lines) {
		for (String value : lines) {
			lineQueue.add((value + "\n").getBytes());
		}
	}

	@Override
	public int read() {
		byte[] b = new byte[1];
		return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
	}

	@Override
	public int read(byte[] b, int off, int len) {
		if (pos == line.length) {
			if (lineQueue.isEmpty()) {
				return -1;
			}
			line = lineQueue.poll();
			pos = 0;
		}
		int n = Math.min(len, line.length - pos);
		System.arraycopy(line, pos, b, off, n);
		pos += n;
		return n;
	}
}
