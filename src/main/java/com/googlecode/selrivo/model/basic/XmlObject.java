/*
 * Serializable base for XML model objects, whose subclasses must each supply their own toString.
 */
package com.googlecode.selrivo.model.basic;

import java.io.Serializable;

/**
 * xml对象基础类
 * 
 * @param <T>
 *            当前对象类型
 */
public abstract class XmlObject<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 对象转换为字符串
	 */
	@Override
	public abstract String toString();
}
