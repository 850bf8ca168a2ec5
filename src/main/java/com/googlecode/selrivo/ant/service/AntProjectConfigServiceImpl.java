/*
 * Maps each code-generation level to the class-name suffix for that level, and builds the relative
 * path of a generated source file from the level, a class name and the configured package. A
 * LinkedHashMap holds the levels in insertion order, so getGenLevelList hands them back in the
 * order files are generated.
 */
package com.googlecode.selrivo.ant.service;

import com.googlecode.selrivo.ant.AntConstants;
import com.googlecode.selrivo.model.ProjectXml;
import com.googlecode.selrivo.service.basic.ProjectConfigServiceSupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ant项目配置服务实现类
 * 
 */
public class AntProjectConfigServiceImpl extends
		ProjectConfigServiceSupport<AntProjectConfigServiceImpl> {
	/**
	 * 生成代码层级对应类名后缀(按生成顺序)
	 */
	private static final Map<String, String> GENLEVEL_SUFFIX_MAP = new LinkedHashMap<String, String>();

	static {
		// The model level has an empty suffix, so its file is just the class name, e.g. User.java.
		GENLEVEL_SUFFIX_MAP.put(AntConstants.GENLEVEL_MODEL, "");
		GENLEVEL_SUFFIX_MAP.put(AntConstants.GENLEVEL_DAO, "Dao");
		GENLEVEL_SUFFIX_MAP.put(AntConstants.GENLEVEL_DAOIMPL, "DaoImpl");
		GENLEVEL_SUFFIX_MAP.put(AntConstants.GENLEVEL_SERVICE, "Service");
		GENLEVEL_SUFFIX_MAP.put(AntConstants.GENLEVEL_SERVICEIMPL, "ServiceImpl");
		GENLEVEL_SUFFIX_MAP.put(AntConstants.GENLEVEL_WEBACTION, "Action");
		GENLEVEL_SUFFIX_MAP.put(AntConstants.GENLEVEL_WEBFORM, "Form");
	}

	/**
	 * 获取代码生成层级
	 */
	public List<String> getGenLevelList() throws Exception {
		// The keys are copied into a new list, so changing the returned list leaves the level map
		// untouched.
		return new ArrayList<String>(GENLEVEL_SUFFIX_MAP.keySet());
	}

	/**
	 * 获取源码文件路径(相对项目路径),如src/dao/包路径/dao/impl/类名DaoImpl.java
	 */
	public String getGenFilePath(String genLevel, String tableName,
			ProjectXml projectXml) throws Exception {
		// Trace from the test: level "dao.impl", class "User", package "com.acme" gives "src/dao"
		// + "/com/acme/dao/impl/" + "UserDaoImpl.java"; the dots of package and level both become
		// slashes.
		return AntConstants.GENLEVEL_SRCPATH_MAP.get(genLevel) + "/"
				+ (projectXml.getPackageName() + "." + genLevel).replace('.', '/')
				+ "/" + tableName + GENLEVEL_SUFFIX_MAP.get(genLevel) + ".java";
	}
}
