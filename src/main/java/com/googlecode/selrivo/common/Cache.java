/*
 * Keeps one process-wide instance holding the data-type list, the project configuration and the
 * service objects looked up by name. init must run before anything else reads from it; until then
 * the list and configuration are null and no service is registered. Services such as
 * GenCodeFilesServiceSupport and GenCodeServiceImpl fetch their collaborators through getBean, and
 * share the one ProjectXml it holds.
 */
package com.googlecode.selrivo.common;

import com.googlecode.selrivo.ant.service.AntGenCodeFilesServiceImpl;
import com.googlecode.selrivo.ant.service.AntProjectConfigServiceImpl;
import com.googlecode.selrivo.model.ProjectXml;
import com.googlecode.selrivo.model.pdm.DataTypePdmXml;
import com.googlecode.selrivo.service.basic.BaseService;
import com.googlecode.selrivo.service.impl.GenCodeServiceImpl;
import com.googlecode.selrivo.service.impl.MainServiceImpl;
import com.googlecode.selrivo.service.impl.PdmServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存类(单例),保存数据类型、项目配置及service服务对象
 * 
 */
public class Cache {
	/**
	 * 缓存实例
	 */
	private static final Cache instance = new Cache();

	/**
	 * 数据类型列表
	 */
	private List<DataTypePdmXml> dataTypePdmXmlList;

	/**
	 * 项目配置对象
	 */
	private ProjectXml projectXml;

	/**
	 * service服务对象Map(key为服务名称)
	 */
	private Map<String, BaseService> beanMap = new HashMap<String, BaseService>();

	/**
	 * 私有构造方法
	 */
	private Cache() {
	}

	/**
	 * 获取缓存实例
	 * 
	 * @return 缓存实例
	 */
	public static Cache getInstance() {
		// The instance is created eagerly when the class is loaded, so every caller gets the same
		// object.
		return instance;
	}

	/**
	 * 初始化缓存:加载数据类型、项目配置并注册service服务
	 * 
	 * @throws Exception
	 */
	public void init() throws Exception {
		// Data types and project configuration load first; if either throws, no service is put
		// into the map by this call.
		dataTypePdmXmlList = DataTypePdmXml.init();
		projectXml = ProjectXml.init();
		// These keys are the names used in getBean calls elsewhere, e.g. "projectConfig" and
		// "pdm"; renaming one breaks those lookups.
		beanMap.put("main", new MainServiceImpl());
		beanMap.put("genCode", new GenCodeServiceImpl());
		beanMap.put("pdm", new PdmServiceImpl());
		beanMap.put("genCodeFiles", new AntGenCodeFilesServiceImpl());
		beanMap.put("projectConfig", new AntProjectConfigServiceImpl());
	}

	/**
	 * 获取service服务对象
	 * 
	 * @param name
	 *            服务名称
	 * @param clazz
	 *            服务类型
	 * @return service服务对象
	 */
	public <T> T getBean(String name, Class<T> clazz) {
		// An unregistered name yields null, since Class.cast passes null through; a registered
		// object of another type throws ClassCastException.
		return clazz.cast(beanMap.get(name));
	}

	/**
	 * 获取数据类型列表
	 * 
	 * @return 数据类型列表
	 */
	public List<DataTypePdmXml> getDataTypePdmXmlList() {
		// The stored list itself is returned, not a copy.
		return dataTypePdmXmlList;
	}

	/**
	 * 获取项目配置对象
	 * 
	 * @return 项目配置对象
	 */
	public ProjectXml getProjectXml() {
		// The shared object is returned, so setter calls made on it, as GenCodeServiceImpl does
		// with console answers, are seen by every later caller.
		return projectXml;
	}
}
