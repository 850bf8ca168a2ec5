/*
 * Renders generated files from FreeMarker templates under /template on the classpath, each
 * template named after its output plus ".ftl". Three project-wide XML files are rendered from the
 * whole table list into the project path. Source files are rendered per table and per level, with
 * level order and file paths taken from the "projectConfig" service in Cache; then the subclass's
 * genPagesFile runs for that table. Cache.init must have run before genCodeFilesXml.
 */
package com.googlecode.selrivo.service.basic;

import com.googlecode.selrivo.common.Cache;
import com.googlecode.selrivo.model.ProjectXml;
import com.googlecode.selrivo.model.pdm.TablePdmXml;
import com.googlecode.selrivo.model.pdm.ViewPdmXml;
import com.googlecode.selrivo.service.GenCodeFilesService;
import com.googlecode.selrivo.service.ProjectConfigService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import freemarker.template.Configuration;

/**
 * 代码文件生成服务实现基类(使用template目录下的FreeMarker模板)
 * 
 */
public abstract class GenCodeFilesServiceSupport extends
		ServiceSupport<GenCodeFilesServiceSupport> implements
		GenCodeFilesService {
	/**
	 * FreeMarker模板配置
	 */
	private Configuration configuration = new Configuration(
			Configuration.VERSION_2_3_34);

	/**
	 * 构造方法:模板从classpath的template目录按UTF-8读取
	 */
	public GenCodeFilesServiceSupport() {
		// Templates resolve from the classpath root's template directory, so level "dao.impl"
		// reads /template/dao.impl.ftl.
		configuration.setClassForTemplateLoading(
				GenCodeFilesServiceSupport.class, "/template");
		// This encoding is for reading templates; output is written as UTF-8 separately in
		// genFile.
		configuration.setDefaultEncoding("UTF-8");
	}

	/**
	 * 生成hibernate.xml文件
	 */
	public void genHibernateXml(List<TablePdmXml> tablePdmXmlList,
			Map<String, ViewPdmXml> viewPdmXmlMap, ProjectXml projectXml)
			throws Exception {
		// The view map is not passed on; these templates see only projectXml and tables.
		genXml("hibernate.xml", tablePdmXmlList, projectXml);
	}

	/**
	 * 生成ServiceBean配置文件serviceBean.xml
	 */
	public void genServiceXml(List<TablePdmXml> tablePdmXmlList,
			Map<String, ViewPdmXml> viewPdmXmlMap, ProjectXml projectXml)
			throws Exception {
		genXml("serviceBean.xml", tablePdmXmlList, projectXml);
	}

	/**
	 * 生成表、字段中文名及业务字典配置文件dictionary.xml
	 */
	public void genDictionaryXml(List<TablePdmXml> tablePdmXmlList,
			Map<String, ViewPdmXml> viewPdmXmlMap, ProjectXml projectXml)
			throws Exception {
		genXml("dictionary.xml", tablePdmXmlList, projectXml);
	}

	/**
	 * 生成源代码文件:每个表每个层级一个文件,再生成页面文件
	 */
	public void genCodeFilesXml(List<TablePdmXml> tablePdmXmlList,
			Map<String, ViewPdmXml> viewPdmXmlMap, String basePath,
			ProjectXml projectXml) throws Exception {
		// Without Cache.init this lookup gives null and the next line fails.
		ProjectConfigService projectConfigService = Cache.getInstance()
				.getBean("projectConfig", ProjectConfigService.class);
		List<String> genLevelList = projectConfigService.getGenLevelList();
		for (TablePdmXml tablePdmXml : tablePdmXmlList) {
			// A table whose view id is absent from the map gets a null view, and that null reaches
			// the templates and genPagesFile.
			ViewPdmXml viewPdmXml = viewPdmXmlMap.get(tablePdmXml.getViewId());
			// One fresh map per table; the same map object goes to every level template and to
			// genPagesFile for that table.
			Map<String, Object> dataMap = new HashMap<String, Object>();
			dataMap.put("projectXml", projectXml);
			dataMap.put("table", tablePdmXml);
			dataMap.put("view", viewPdmXml);
			// 每个层级一个源码文件,模板名为层级名.ftl
			for (String genLevel : genLevelList) {
				// Trace: basePath /p, level "dao.impl", class name User, package com.acme renders
				// dao.impl.ftl into /p/src/dao/com/acme/dao/impl/UserDaoImpl.java; the class name
				// comes from getClassName, not the table code.
				genFile(genLevel + ".ftl", dataMap, new File(basePath,
						projectConfigService.getGenFilePath(genLevel,
								tablePdmXml.getClassName(), projectXml)));
			}
			// Runs only after all level files of this table are written.
			genPagesFile(dataMap, tablePdmXml, viewPdmXml, projectXml);
		}
	}

	/**
	 * 生成页面文件(需根据不同项目进行实现)
	 * 
	 * @param dataMap
	 *            模板数据
	 * @param tablePdmXml
	 *            表对象
	 * @param viewPdmXml
	 *            表所属视图对象(可为null)
	 * @param projectXml
	 *            项目配置实体对象
	 * @throws Exception
	 */
	public abstract void genPagesFile(Map<String, Object> dataMap,
			TablePdmXml tablePdmXml, ViewPdmXml viewPdmXml,
			ProjectXml projectXml) throws Exception;

	/**
	 * 按全部表生成项目路径下的xml配置文件,模板名为文件名.ftl
	 * 
	 * @param fileName
	 *            文件名
	 * @param tablePdmXmlList
	 *            表集合
	 * @param projectXml
	 *            项目配置实体对象
	 * @throws Exception
	 */
	private void genXml(String fileName, List<TablePdmXml> tablePdmXmlList,
			ProjectXml projectXml) throws Exception {
		// Templates read "projectXml" and "tables" here, while per-table templates get "table" and
		// "view" instead.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("projectXml", projectXml);
		dataMap.put("tables", tablePdmXmlList);
		// The file lands directly in the project path, e.g. /p/hibernate.xml, replacing any
		// earlier one.
		genFile(fileName + ".ftl", dataMap,
				new File(projectXml.getProjectPath(), fileName));
	}

	/**
	 * 按模板生成文件(UTF-8),上级目录不存在时创建
	 * 
	 * @param templateName
	 *            模板名
	 * @param dataMap
	 *            模板数据
	 * @param file
	 *            生成的文件
	 * @throws Exception
	 */
	private void genFile(String templateName, Map<String, Object> dataMap,
			File file) throws Exception {
		// Missing parent directories are created; if that fails, opening the stream below throws.
		file.getParentFile().mkdirs();
		// The file is created and emptied before the template is looked up, so a missing or
		// failing template leaves an empty or partly written file.
		Writer writer = new OutputStreamWriter(new FileOutputStream(file),
				"UTF-8");
		try {
			configuration.getTemplate(templateName).process(dataMap, writer);
		} finally {
			// Closing in finally flushes and releases the file even when rendering throws.
			writer.close();
		}
	}
}
