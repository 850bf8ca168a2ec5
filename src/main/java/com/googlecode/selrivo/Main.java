package com.googlecode.selrivo;

import com.googlecode.selrivo.common.Cache;
import com.googlecode.selrivo.service.MainService;
import com.googlecode.selrivo.service.basic.ServiceSupport;

/**
 * 代码生成入口程序
 * 
 */
public class Main extends ServiceSupport<Main> {
	/**
	 * 程序执行入口
	 * 
	 * @param args
	 *            外部参数
	 */
	public static void main(String[] args) {

		try {
			// 初始化缓存
			Cache.getInstance().init();

			// Needs init first; the bean comes from the cache.
			MainService mainService = Cache.getInstance().getBean("main",
					MainService.class);
			mainService.doExecute();

		} catch (Exception e) {
			// Prints the exception with its stack trace and ends with a failure status.
			e.printStackTrace();
			System.exit(1);
		}
	}
}
