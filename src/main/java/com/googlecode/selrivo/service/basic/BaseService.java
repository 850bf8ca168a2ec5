package com.googlecode.selrivo.service.basic;

/**
 * service服务接口基类(实现类需均实现此接口)
 * 
 */
public interface BaseService {
}
