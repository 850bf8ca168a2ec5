/*
 * Checks level order and the source paths built for model, dao.impl and web.action levels, using
 * the service directly without Cache.
 */
package com.googlecode.selrivo.ant.service;

import static org.junit.Assert.assertEquals;

import com.googlecode.selrivo.model.ProjectXml;

import java.util.Arrays;

import org.junit.Test;

/**
 * ant项目层级及源码路径测试
 * 
 */
public class AntProjectConfigServiceImplTest {
	/**
	 * 七个层级各在所属src目录下,按包名加层级建目录,类名加层级后缀
	 */
	@Test
	public void levelsAndFilePaths() throws Exception {
		AntProjectConfigServiceImpl service = new AntProjectConfigServiceImpl();
		ProjectXml projectXml = new ProjectXml();
		projectXml.setPackageName("com.acme");
		// The expected order is the insertion order of the suffix map, which is also the order
		// generation follows.
		assertEquals(Arrays.asList("model", "dao", "dao.impl", "service",
				"service.impl", "web.action", "web.form"),
				service.getGenLevelList());
		// The model level has no suffix and is placed under src/dao.
		assertEquals("src/dao/com/acme/model/User.java",
				service.getGenFilePath("model", "User", projectXml));
		assertEquals("src/dao/com/acme/dao/impl/UserDaoImpl.java",
				service.getGenFilePath("dao.impl", "User", projectXml));
		// Web levels go under src/web instead.
		assertEquals("src/web/com/acme/web/action/UserAction.java",
				service.getGenFilePath("web.action", "User", projectXml));
	}
}
