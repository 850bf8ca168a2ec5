package com.googlecode.selrivo.service.basic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * service服务基类
 * 
 * @param <T>
 *            当前对象类型
 */
public abstract class ServiceSupport<T> {
	/**
	 * 日志对象
	 */
	private Log log = LogFactory.getLog(this.getClass());

	/**
	 * 结束标识
	 */
	public static final int FLAG_END = -1;

	/**
	 * 标准输入读取器,各服务共用,预读的输入不会丢失
	 */
	private static BufferedReader in;

	/**
	 * 读取器所读的标准输入
	 */
	private static InputStream inSource;

	/**
	 * 设置信息
	 * 
	 * @param msg
	 *            信息内容
	 */
	public void setInfo(String msg) {
		// Messages go to a logger named after the runtime subclass; each set* method logs only
		// when its level is enabled.
		if (log.isInfoEnabled()) {
			log.info(msg);
		}
	}

	/**
	 * 设置信息
	 * 
	 * @param msg
	 *            信息内容
	 * @param e
	 *            异常信息
	 */
	public void setInfo(String msg, Throwable e) {
		if (log.isInfoEnabled()) {
			log.info(msg, e);
		}
	}

	/**
	 * 设置警告信息
	 * 
	 * @param msg
	 *            信息内容
	 */
	public void setWarn(String msg) {
		if (log.isWarnEnabled()) {
			log.warn(msg);
		}
	}

	/**
	 * 设置警告信息
	 * 
	 * @param msg
	 *            信息内容
	 * @param e
	 *            异常信息
	 */
	public void setWarn(String msg, Throwable e) {
		if (log.isWarnEnabled()) {
			log.warn(msg, e);
		}
	}

	/**
	 * 设置错误信息
	 * 
	 * @param msg
	 *            信息内容
	 */
	public void setError(String msg) {
		if (log.isErrorEnabled()) {
			log.error(msg);
		}
	}

	/**
	 * 设置错误信息
	 * 
	 * @param msg
	 *            信息内容
	 * @param e
	 *            异常信息
	 */
	public void setError(String msg, Throwable e) {
		if (log.isErrorEnabled()) {
			log.error(msg, e);
		}
	}

	/**
	 * 设置调试信息
	 * 
	 * @param msg
	 *            信息内容
	 */
	public void setDebug(String msg) {
		if (log.isDebugEnabled()) {
			log.debug(msg);
		}
	}

	/**
	 * 设置调试信息
	 * 
	 * @param msg
	 *            信息内容
	 * @param e
	 *            异常信息
	 */
	public void setDebug(String msg, Throwable e) {
		if (log.isDebugEnabled()) {
			log.debug(msg, e);
		}
	}

	/**
	 * 设置致命错误信息
	 * 
	 * @param msg
	 *            信息内容
	 */
	public void setFatal(String msg) {
		if (log.isFatalEnabled()) {
			log.fatal(msg);
		}
	}

	/**
	 * 设置致命错误信息
	 * 
	 * @param msg
	 *            信息内容
	 * @param e
	 *            异常信息
	 */
	public void setFatal(String msg, Throwable e) {
		if (log.isFatalEnabled()) {
			log.fatal(msg, e);
		}
	}

	/**
	 * 设置详细信息
	 * 
	 * @param msg
	 *            信息内容
	 */
	public void setTrace(String msg) {
		if (log.isTraceEnabled()) {
			log.trace(msg);
		}
	}

	/**
	 * 设置详细信息
	 * 
	 * @param msg
	 *            信息内容
	 * @param e
	 *            异常信息
	 */
	public void setTrace(String msg, Throwable e) {
		if (log.isTraceEnabled()) {
			log.trace(msg, e);
		}
	}

	/**
	 * 获取输入字符串
	 * 
	 * @param msg
	 *            输入信息
	 */
	public String inputStr(String msg) {
		return input(msg, null);
	}

	/**
	 * 获取输入字符串
	 * 
	 * @param msg
	 *            输入信息
	 * @param defaultValue
	 *            默认值
	 */
	public String inputStr(String msg, String defaultValue) {
		return input(msg, defaultValue);
	}

	/**
	 * 获取输入整数
	 * 
	 * @param msg
	 *            输入信息
	 */
	public int inputInt(String msg) {
		return inputInt(msg, null);
	}

	/**
	 * 获取输入整数
	 * 
	 * @param msg
	 *            输入信息
	 * @param defaultValue
	 *            默认值
	 */
	public int inputInt(String msg, Integer defaultValue) {
		// A value that does not parse is logged and asked for again; each retry adds a stack
		// frame.
		String value = input(msg, defaultValue);
		try {
			// Integer.parseInt rejects "12.5" and values beyond int range; both lead to a new
			// prompt.
			return Integer.parseInt(value);
		} catch (Exception e) {
			setError(String.format("%1$s不是有效整数!", value), e);
			return inputInt(msg, defaultValue);
		}
	}

	/**
	 * 获取输入长整数
	 * 
	 * @param msg
	 *            输入信息
	 */
	public Long inputLong(String msg) {
		return inputLong(msg, null);
	}

	/**
	 * 获取输入长整数
	 * 
	 * @param msg
	 *            输入信息
	 * @param defaultValue
	 *            默认值
	 */
	public Long inputLong(String msg, Long defaultValue) {
		// Same retry rule as inputInt.
		String value = input(msg, defaultValue);
		try {
			return Long.parseLong(value);
		} catch (Exception e) {
			setError(String.format("%1$s不是有效长整数!", value), e);
			return inputLong(msg, defaultValue);
		}
	}

	/**
	 * 获取输入浮点数
	 * 
	 * @param msg
	 *            输入信息
	 */
	public Double inputDouble(String msg) {
		return inputDouble(msg, null);
	}

	/**
	 * 获取输入浮点数
	 * 
	 * @param msg
	 *            输入信息
	 * @param defaultValue
	 *            默认值
	 */
	public Double inputDouble(String msg, Double defaultValue) {
		// Same retry rule; Double.parseDouble also accepts forms like "1e3" and "NaN".
		String value = input(msg, defaultValue);
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			setError(String.format("%1$s不是有效浮点数!", value), e);
			return inputDouble(msg, defaultValue);
		}
	}

	/**
	 * 获取输入布尔型值
	 * 
	 * @param msg
	 *            输入信息
	 */
	public Boolean inputBoolean(String msg) {
		return inputBoolean(msg, null);
	}

	/**
	 * 获取输入布尔型值
	 * 
	 * @param msg
	 *            输入信息
	 * @param defaultValue
	 *            默认值
	 */
	public Boolean inputBoolean(String msg, Boolean defaultValue) {
		String value = input(msg, defaultValue);
		try {
			// parseBoolean accepts any text: "TRUE" gives true, while "yes" or "1" give false.
			return Boolean.parseBoolean(value);
		} catch (Exception e) {
			setError(String.format("%1$s不是有效布尔型值!", value), e);
			return inputBoolean(msg, defaultValue);
		}
	}

	/**
	 * 获取输入数据
	 * 
	 * @param msg
	 *            输入信息
	 * @param defaultValue
	 *            默认值
	 */
	private String input(String msg, Object defaultValue) {
		try {
			if (inSource != System.in) {
				inSource = System.in;
				in = new BufferedReader(new InputStreamReader(System.in));
			}
			// An empty line precedes each prompt; print keeps the cursor on the prompt line.
			System.out.println();
			System.out.print(msg);
			// At end of input readLine returns null: no answer can come, so asking again is
			// pointless and the dialogue ends with an exception.
			String value = in.readLine();
			if (value == null)
				throw new IllegalStateException("输入已结束!");
			value = value.trim();
			if (!"".equals(value))
				return value;
			// Blank input returns the default's text; with no default the prompt repeats until
			// something non-blank is entered.
			return defaultValue == null ? input(msg, defaultValue)
					: defaultValue.toString();
		} catch (IOException e) {
			setError(e.getMessage(), e);
			return input(msg, defaultValue);
		}
	}

	/**
	 * 主键生成方法
	 * 
	 * @return UUID主键
	 */
	public String getNewId() {
		// Random UUID as a 36-character string: 8-4-4-4-12 hex digits joined by hyphens.
		return UUID.randomUUID().toString();
	}
}
