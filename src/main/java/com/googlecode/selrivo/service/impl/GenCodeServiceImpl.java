/*
 * Runs one generation round: asks for PDM path, project path and package name, offering the
 * current values as defaults, then parses the PDM file. The "pdm" service fills views,
 * view-to-table links and tables from it. The "genCodeFiles" service then writes hibernate.xml,
 * serviceBean.xml, dictionary.xml and the per-table sources under the project path. Answers are
 * stored in the ProjectXml held by Cache, so they become the next round's defaults even when this
 * round fails later.
 */
package com.googlecode.selrivo.service.impl;

import com.googlecode.selrivo.common.Cache;
import com.googlecode.selrivo.model.ProjectXml;
import com.googlecode.selrivo.model.pdm.TablePdmXml;
import com.googlecode.selrivo.model.pdm.ViewPdmXml;
import com.googlecode.selrivo.service.GenCodeFilesService;
import com.googlecode.selrivo.service.GenCodeService;
import com.googlecode.selrivo.service.PdmService;
import com.googlecode.selrivo.service.basic.ServiceSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * 代码生成服务实现类
 * 
 */
public class GenCodeServiceImpl extends ServiceSupport<GenCodeServiceImpl>
		implements GenCodeService {

	/**
	 * 生成代码:输入pdm文件路径、项目路径及包名,解析pdm后生成配置及源代码文件
	 */
	public void genCode() throws Exception {
		Cache cache = Cache.getInstance();
		ProjectXml projectXml = cache.getProjectXml();
		// A blank answer keeps the default, as ServiceSupportTest shows; each answer is stored at
		// once, before the PDM file is read.
		projectXml.setPdmPath(inputStr("请输入pdm文件路径(默认" + projectXml.getPdmPath() + "):", projectXml.getPdmPath()));
		projectXml.setProjectPath(inputStr("请输入项目路径(默认" + projectXml.getProjectPath() + "):", projectXml.getProjectPath()));
		projectXml.setPackageName(inputStr("请输入包名(默认" + projectXml.getPackageName() + "):", projectXml.getPackageName()));

		// 解析pdm文件
		Document document = DocumentBuilderFactory.newInstance()
				.newDocumentBuilder().parse(new File(projectXml.getPdmPath()));
		// The PDM file is parsed above before any service is used; a missing file, such as
		// missing.pdm in MainTest, throws there and nothing is written for this round.
		PdmService pdmService = cache.getBean("pdm", PdmService.class);
		List<ViewPdmXml> viewPdmXmlList = new ArrayList<ViewPdmXml>();
		// Views are keyed by id so tables can find theirs; the table-id map links a view id to its
		// table ids, e.g. o3 to [o10, o20] in the example.
		Map<String, ViewPdmXml> viewPdmXmlMap = new LinkedHashMap<String, ViewPdmXml>();
		Map<String, List<String>> tableIdListMap = new LinkedHashMap<String, List<String>>();
		// This must come first: setTableInfo is given the views and links filled here, and the
		// tests show tables then carry their view id.
		pdmService.setViewTabelId(viewPdmXmlList, viewPdmXmlMap, tableIdListMap, document);
		Map<String, TablePdmXml> tablePdmXmlMap = new LinkedHashMap<String, TablePdmXml>();
		// The second map is a fresh one that is not kept afterwards; tables arrive keyed by table
		// id.
		pdmService.setTableInfo(tablePdmXmlMap, new LinkedHashMap<String, TablePdmXml>(), viewPdmXmlList, tableIdListMap, document);
		// Table order follows LinkedHashMap insertion order, which fixes the order tables appear
		// in the XML files.
		List<TablePdmXml> tablePdmXmlList = new ArrayList<TablePdmXml>(tablePdmXmlMap.values());

		// 生成配置及源代码文件
		GenCodeFilesService genCodeFilesService = cache.getBean("genCodeFiles", GenCodeFilesService.class);
		// The three XML files are written before any source file, all from the same table list.
		genCodeFilesService.genHibernateXml(tablePdmXmlList, viewPdmXmlMap, projectXml);
		genCodeFilesService.genServiceXml(tablePdmXmlList, viewPdmXmlMap, projectXml);
		genCodeFilesService.genDictionaryXml(tablePdmXmlList, viewPdmXmlMap, projectXml);
		genCodeFilesService.genCodeFilesXml(tablePdmXmlList, viewPdmXmlMap, projectXml.getProjectPath(), projectXml);
		setInfo("代码生成完成:" + projectXml.getProjectPath());
	}
}
