/*
 * Runs the program through Main.main with scripted console input, then checks the files it
 * generated. Round one asks for missing.pdm and fails, but its package answer com.acme is already
 * stored; "1" continues. Round two uses example/example.pdm and the temporary project directory,
 * and its blank package answer keeps com.acme; "-1" ends the run. The tests inspect file contents,
 * compile every generated source and check that the failed round wrote nothing.
 */
package com.googlecode.selrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 程序运行测试:第一次生成因pdm不存在失败,继续第二次生成示例pdm,再输入-1结束
 * 
 */
public class MainTest {
	/**
	 * 临时目录
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * 生成的项目目录
	 */
	private static File project;

	/**
	 * 运行程序
	 */
	@BeforeClass
	public static void runMain() throws Exception {
		// The project directory sits under the class-wide temporary folder, which the ClassRule
		// deletes after the tests.
		project = new File(folder.getRoot(), "project");
		InputStream systemIn = System.in;
		// Lines answer prompts in order: pdm, project path, package, continue flag, pdm, project
		// path, blank package, end flag.
		System.setIn(new ByteArrayInputStream(String.join("\n", "missing.pdm",
				new File(folder.getRoot(), "failed").getPath(), "com.acme",
				"1", "example/example.pdm", project.getPath(), "", "-1")
				.getBytes()));
		try {
			Main.main(new String[0]);
		} finally {
			// The real standard input is restored even if main throws.
			System.setIn(systemIn);
		}
	}

	/**
	 * 读取生成的文件
	 */
	private static String read(String path) throws Exception {
		// Files are decoded as UTF-8, matching the encoding genFile writes.
		return new String(Files.readAllBytes(new File(project, path).toPath()),
				"UTF-8");
	}

	/**
	 * hibernate.xml:主键为id,其它字段为property
	 */
	@Test
	public void hibernateXml() throws Exception {
		String xml = read("hibernate.xml");
		// The class name joins package, the model level and the class name User, mapped to table
		// T_USER.
		assertTrue(xml.contains("<class name=\"com.acme.model.User\" table=\"T_USER\">"));
		assertTrue(xml.contains("<id name=\"id\" column=\"id\" length=\"32\"/>"));
		assertTrue(xml.contains("<property name=\"userName\" column=\"userName\" length=\"50\" not-null=\"true\"/>"));
		assertTrue(xml.contains("<property name=\"amount\" column=\"amount\" length=\"10\" not-null=\"false\"/>"));
	}

	/**
	 * serviceBean.xml:service引用dao
	 */
	@Test
	public void serviceXml() throws Exception {
		String xml = read("serviceBean.xml");
		// The bean class comes from the dao.impl level with the DaoImpl suffix.
		assertTrue(xml.contains("<bean id=\"orderDao\" class=\"com.acme.dao.impl.OrderDaoImpl\"/>"));
		assertTrue(xml.contains("<property name=\"orderDao\" ref=\"orderDao\"/>"));
	}

	/**
	 * dictionary.xml:表、字段名称及业务字典
	 */
	@Test
	public void dictionaryXml() throws Exception {
		String xml = read("dictionary.xml");
		assertTrue(xml.contains("<table code=\"T_USER\" name=\"用户\">"));
		assertTrue(xml.contains("<column code=\"status\" name=\"状态\" dictionary=\"[1:启用,0:停用]\"/>"));
	}

	/**
	 * 每个表每个层级一个可编译的源码文件,不生成页面,失败的一次不生成文件
	 */
	@Test
	public void codeFiles() throws Exception {
		// The first four arguments are javac options; each generated .java file is appended after
		// them.
		List<String> args = new ArrayList<String>(Arrays.asList("-encoding",
				"UTF-8", "-d", folder.newFolder().getPath()));
		Files.walk(project.toPath())
				.filter(path -> path.toString().endsWith(".java"))
				.forEach(path -> args.add(path.toString()));
		// 4 options plus 7 levels times 2 tables gives 18, so any extra or missing source file
		// fails here.
		assertEquals(4 + 7 * 2, args.size());
		// The model level is written under src/dao, and the field line is padded with spaces
		// before its trailing comment.
		assertTrue(read("src/dao/com/acme/model/User.java").contains(
				"\tprivate Date birthday;                       // 生日 日期\n"));
		// The system compiler returns 0 only when every generated file compiles.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null,
				null, args.toArray(new String[0])));
		// The run produces no web/pages directory.
		assertFalse(new File(project, "web/pages").exists());
		// The failed round's project path is never created, since its parse failed before any file
		// was written.
		assertFalse(new File(folder.getRoot(), "failed").exists());
	}
}
