package com.googlecode.selrivo.service;

import com.googlecode.selrivo.model.ProjectXml;
import com.googlecode.selrivo.model.pdm.TablePdmXml;
import com.googlecode.selrivo.model.pdm.ViewPdmXml;
import com.googlecode.selrivo.service.basic.BaseService;

import java.util.List;
import java.util.Map;

/**
 * 代码文件生成服务接口类
 * 
 */
public interface GenCodeFilesService extends BaseService {
	/**
	 * 生成hibernate.xml文件
	 * 
	 * @param tablePdmXmlList
	 *            表集合
	 * @param viewPdmXmlMap
	 *            视图集合
	 * @param projectXml
	 *            项目配置实体对象
	 * @throws Exception
	 */
	void genHibernateXml(List<TablePdmXml> tablePdmXmlList,
			Map<String, ViewPdmXml> viewPdmXmlMap, ProjectXml projectXml)
			throws Exception;

	/**
	 * 生成ServiceBean配置文件
	 * 
	 * @param tablePdmXmlList
	 *            表集合
	 * @param viewPdmXmlMap
	 *            视图集合
	 * @param projectXml
	 *            项目配置实体对象
	 * @throws Exception
	 */
	void genServiceXml(List<TablePdmXml> tablePdmXmlList,
			Map<String, ViewPdmXml> viewPdmXmlMap, ProjectXml projectXml)
			throws Exception;

	/**
	 * 生成表、字段中文名及业务字典配置文件
	 * 
	 * @param tablePdmXmlList
	 *            表集合
	 * @param viewPdmXmlMap
	 *            视图集合
	 * @param projectXml
	 *            项目配置实体对象
	 * @throws Exception
	 */
	void genDictionaryXml(List<TablePdmXml> tablePdmXmlList,
			Map<String, ViewPdmXml> viewPdmXmlMap, ProjectXml projectXml)
			throws Exception;

	/**
	 * 生成源代码文件
	 * 
	 * @param tablePdmXmlList
	 *            表集合
	 * @param viewPdmXmlMap
	 *            视图集合
	 * @param basePath
	 *            基础路径
	 * @param projectXml
	 *            项目配置实体对象
	 * @throws Exception
	 */
	void genCodeFilesXml(List<TablePdmXml> tablePdmXmlList,
			Map<String, ViewPdmXml> viewPdmXmlMap, String basePath,
			ProjectXml projectXml) throws Exception;
}
