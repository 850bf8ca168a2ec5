package com.googlecode.selrivo.service;

import com.googlecode.selrivo.service.basic.BaseService;

/**
 * 代码生成服务接口类
 * 
 */
public interface GenCodeService extends BaseService {
	/**
	 * 生成代码
	 */
	public void genCode() throws Exception;
}
