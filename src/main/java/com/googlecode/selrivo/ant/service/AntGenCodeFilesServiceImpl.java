/*
 * Ant-mode code-file generator that keeps all generation from its support base class and replaces
 * only page generation with a method that writes nothing.
 */
package com.googlecode.selrivo.ant.service;

import com.googlecode.selrivo.model.ProjectXml;
import com.googlecode.selrivo.model.pdm.TablePdmXml;
import com.googlecode.selrivo.model.pdm.ViewPdmXml;
import com.googlecode.selrivo.service.basic.GenCodeFilesServiceSupport;

import java.util.Map;

/**
 * ant代码生成服务实现类
 * 
 */
public class AntGenCodeFilesServiceImpl extends GenCodeFilesServiceSupport {

	@Override
	public void genPagesFile(Map<String, Object> dataMap,
			TablePdmXml tablePdmXml, ViewPdmXml viewPdmXml,
			ProjectXml projectXml) throws Exception {
		// ant方式不生成页面模板文件
	}

}
