/*
 * Maps each code-generation level key to the source folder, relative to the project path, that its
 * files go under, and holds a separate base folder for pages. The map is filled once, in the
 * static initializer, from the values the level and path fields hold when the class loads, so
 * later changes to those fields do not alter it.
 */
package com.googlecode.selrivo.ant;

import java.util.HashMap;
import java.util.Map;

/**
 * ant方式生成配置常量类
 * 
 */
public class AntConstants {
	/**
	 * 生成代码层级-项目标识-model层
	 */
	public static String GENLEVEL_MODEL = "model";

	/**
	 * 生成代码层级-项目标识-dao层
	 */
	public static String GENLEVEL_DAO = "dao";

	/**
	 * 生成代码层级-项目标识-dao.impl层
	 */
	public static String GENLEVEL_DAOIMPL = "dao.impl";

	/**
	 * 生成代码层级-项目标识-service层
	 */
	public static String GENLEVEL_SERVICE = "service";

	/**
	 * 生成代码层级-项目标识-service.impl层
	 */
	public static String GENLEVEL_SERVICEIMPL = "service.impl";

	/**
	 * 生成代码层级-项目标识-web.action层
	 */
	public static String GENLEVEL_WEBACTION = "web.action";

	/**
	 * 生成代码层级-项目标识-web.form层
	 */
	public static String GENLEVEL_WEBFORM = "web.form";

	/**
	 * 生成代码层级对应src路径
	 */
	public static Map<String, String> GENLEVEL_SRCPATH_MAP = new HashMap<String, String>();

	/**
	 * dao相对ProjectPath路径
	 */
	public static String BASE_SRC_DAO_PATH = "src/dao";

	/**
	 * service相对ProjectPath路径
	 */
	public static String BASE_SRC_SERVICE_PATH = "src/service";

	/**
	 * web相对ProjectPath路径
	 */
	public static String BASE_SRC_WEB_PATH = "src/web";

	/**
	 * 页面所在基础路径
	 */
	public static String BASE_PAGEPATH = "web/pages";

	static {
		// The model, dao and dao.impl levels share the dao folder; for example, looking up
		// "dao.impl" yields "src/dao".
		GENLEVEL_SRCPATH_MAP.put(GENLEVEL_MODEL, BASE_SRC_DAO_PATH);
		GENLEVEL_SRCPATH_MAP.put(GENLEVEL_DAO, BASE_SRC_DAO_PATH);
		GENLEVEL_SRCPATH_MAP.put(GENLEVEL_DAOIMPL, BASE_SRC_DAO_PATH);
		// Both service levels map to src/service, and the two web levels below map to src/web.
		GENLEVEL_SRCPATH_MAP.put(GENLEVEL_SERVICE, BASE_SRC_SERVICE_PATH);
		GENLEVEL_SRCPATH_MAP.put(GENLEVEL_SERVICEIMPL, BASE_SRC_SERVICE_PATH);
		GENLEVEL_SRCPATH_MAP.put(GENLEVEL_WEBACTION, BASE_SRC_WEB_PATH);
		GENLEVEL_SRCPATH_MAP.put(GENLEVEL_WEBFORM, BASE_SRC_WEB_PATH);
	}
}
