/*
 * Repeats code generation until the user enters the end flag (the prompt names -1) or leaves the
 * answer blank, which selects that default. A failed round is reported through setError and does
 * not stop the loop, so the user can retry with other input.
 */
package com.googlecode.selrivo.service.impl;

import com.googlecode.selrivo.common.Cache;
import com.googlecode.selrivo.service.GenCodeService;
import com.googlecode.selrivo.service.MainService;
import com.googlecode.selrivo.service.basic.ServiceSupport;

/**
 * main入口服务实现类
 * 
 */
public class MainServiceImpl extends ServiceSupport<MainServiceImpl> implements
		MainService {

	/**
	 * 程序执行:生成代码,输入-1结束,其它数字继续生成
	 */
	public void doExecute() {
		// The service is looked up once and reused every round.
		GenCodeService genCodeService = Cache.getInstance().getBean(
				"genCode", GenCodeService.class);
		do {
			try {
				genCodeService.genCode();
			} catch (Exception e) {
				setError(e.getMessage(), e);
			}
		} while (inputInt("输入-1结束,其它数字继续生成(默认-1):", FLAG_END) != FLAG_END);
	}
}
