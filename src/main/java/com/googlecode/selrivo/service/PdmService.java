package com.googlecode.selrivo.service;

import com.googlecode.selrivo.model.pdm.TablePdmXml;
import com.googlecode.selrivo.model.pdm.ViewPdmXml;
import com.googlecode.selrivo.service.basic.BaseService;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * pdm服务接口类
 * 
 */
public interface PdmService extends BaseService {
	/**
	 * 获取视图与表关联关系
	 * 
	 * @param viewPdmXmlList
	 *            视图pdmXml信息列表
	 * @param viewPdmXmlMap
	 *            视图pdmXml信息Map
	 * @param tableIdListMap
	 *            视图关联表信息Map
	 * @param document
	 *            xml文档对象
	 * @throws Exception
	 */
	void setViewTabelId(List<ViewPdmXml> viewPdmXmlList,
			Map<String, ViewPdmXml> viewPdmXmlMap,
			Map<String, List<String>> tableIdListMap, Document document)
			throws Exception;

	/**
	 * 设置表字段信息
	 * 
	 * @param tablePdmXmlMap
	 *            表pdmXml信息Map
	 * @param tableCodeMap
	 *            表code值pdmXml信息Map
	 * @param viewPdmXmlList
	 *            视图pdmXml信息列表
	 * @param tableIdListMap
	 *            视图关联表信息Map
	 * @param document
	 *            xml文档对象
	 * @throws Exception
	 */
	void setTableInfo(Map<String, TablePdmXml> tablePdmXmlMap,
			Map<String, TablePdmXml> tableCodeMap,
			List<ViewPdmXml> viewPdmXmlList,
			Map<String, List<String>> tableIdListMap, Document document)
			throws Exception;
}
