package com.googlecode.selrivo.service;

import com.googlecode.selrivo.model.ProjectXml;
import com.googlecode.selrivo.service.basic.BaseService;

import java.util.List;

/**
 * 项目配置服务接口类
 * 
 */
public interface ProjectConfigService extends BaseService {
	/**
	 * 获取代码生成层级
	 * 
	 * @return 层级列表
	 * @throws Exception
	 */
	public List<String> getGenLevelList() throws Exception;

	/**
	 * 根据层级和表名获取源码文件全路径(需根据不同项目进行实现)
	 * 
	 * @param genLevel
	 *            生成代码层级
	 * @param tableName
	 *            表名
	 * @param projectXml
	 *            项目配置实体对象
	 * @return 源码文件全路径
	 * @throws Exception
	 */
	public String getGenFilePath(String genLevel, String tableName,
			ProjectXml projectXml) throws Exception;
}
