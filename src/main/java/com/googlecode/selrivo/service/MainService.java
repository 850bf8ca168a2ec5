package com.googlecode.selrivo.service;

import com.googlecode.selrivo.service.basic.BaseService;

/**
 * main入口服务接口类
 * 
 */
public interface MainService extends BaseService {
	/**
	 * 程序执行
	 */
	public void doExecute();
}
