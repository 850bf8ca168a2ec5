package com.googlecode.selrivo.service.basic;

import com.googlecode.selrivo.service.ProjectConfigService;

/**
 * 项目配置服务实现基类
 * 
 * @param <T>
 *            当前对象类型
 */
public abstract class ProjectConfigServiceSupport<T> extends
		ServiceSupport<T> implements ProjectConfigService {
}
