/*
 * Parses example/example.pdm once through the "pdm" service from Cache, then checks data types,
 * views, view-table links, type mapping, keys, mandatory flags, dictionary text and padding. The
 * static collections are filled in @BeforeClass and only read by the tests. One test parses a
 * small hand-written model to cover composite keys and a table without columns.
 */
package com.googlecode.selrivo.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.googlecode.selrivo.common.Cache;
import com.googlecode.selrivo.model.pdm.ColumnPdmXml;
import com.googlecode.selrivo.model.pdm.DataTypePdmXml;
import com.googlecode.selrivo.model.pdm.TablePdmXml;
import com.googlecode.selrivo.model.pdm.ViewPdmXml;
import com.googlecode.selrivo.service.PdmService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * 数据类型映射及pdm解析测试(使用示例pdm)
 * 
 */
public class PdmServiceImplTest {
	/**
	 * 解析出的视图
	 */
	private static List<ViewPdmXml> viewList = new ArrayList<ViewPdmXml>();

	/**
	 * 视图关联的表序号
	 */
	private static Map<String, List<String>> tableIdListMap = new HashMap<String, List<String>>();

	/**
	 * 解析出的表
	 */
	private static Map<String, TablePdmXml> tableMap = new LinkedHashMap<String, TablePdmXml>();

	/**
	 * 初始化缓存并解析示例pdm
	 */
	@BeforeClass
	public static void readPdm() throws Exception {
		// init registers the services; without it getBean below returns null.
		Cache.getInstance().init();
		Document doc = DocumentBuilderFactory.newInstance()
				.newDocumentBuilder().parse(new File("example/example.pdm"));
		PdmService pdmService = Cache.getInstance().getBean("pdm",
				PdmService.class);
		// The view map is not kept; only the view list and the table-id links are checked.
		pdmService.setViewTabelId(viewList,
				new HashMap<String, ViewPdmXml>(), tableIdListMap, doc);
		// A fresh second map is passed and not checked; tables land in tableMap keyed by id.
		pdmService.setTableInfo(tableMap, new HashMap<String, TablePdmXml>(),
				viewList, tableIdListMap, doc);
	}

	/**
	 * 按列名取字段
	 */
	private static ColumnPdmXml column(String tableId, String code) {
		// A missing table id throws NullPointerException, while a missing column code fails with
		// an AssertionError carrying that code.
		for (ColumnPdmXml columnPdmXml : tableMap.get(tableId)
				.getColumnPdmXmlList()) {
			if (code.equals(columnPdmXml.getCode())) {
				return columnPdmXml;
			}
		}
		throw new AssertionError(code);
	}

	/**
	 * 数据类型按文件顺序读取,ISMATCH为空白时为false
	 */
	@Test
	public void dataTypesReadInFileOrder() throws Exception {
		// Reads the data-type file again, apart from Cache: 7 entries, the fifth (index 4) has id
		// 5, a blank ISMATCH read as false, and import java.util.Date.
		List<DataTypePdmXml> list = DataTypePdmXml.init();
		assertEquals(7, list.size());
		assertEquals(Integer.valueOf(5), list.get(4).getId());
		assertFalse(list.get(4).getIsMatch());
		assertEquals("java.util.Date", list.get(4).getImportClass());
	}

	/**
	 * 无表的物理图不是视图;表记下所属视图
	 */
	@Test
	public void diagramWithoutTablesIsNoView() {
		// Only one diagram has tables, so only one view; o3 links o10 and o20 in document order.
		assertEquals(1, viewList.size());
		assertEquals(Arrays.asList("o10", "o20"), tableIdListMap.get("o3"));
		assertEquals("o3", tableMap.get("o20").getViewId());
		// The class name comes from the table comment.
		assertEquals("User", tableMap.get("o10").getClassName());
	}

	/**
	 * 完全匹配与正则匹配,第一个匹配的生效
	 */
	@Test
	public void firstMatchingTypeWins() {
		// Each column's PDM type maps to the first matching entry, by exact or regular-expression
		// match.
		assertEquals("Integer", column("o10", "age").getDataType());
		assertEquals("Long", column("o20", "orderId").getDataType());
		assertEquals("Double", column("o20", "amount").getDataType());
		assertEquals("日期", column("o10", "birthday").getRemark());
		assertEquals("日期时间", column("o20", "createTime").getRemark());
		// Only o10's Date column needs an import, so the list holds java.util.Date once.
		assertEquals(Arrays.asList("java.util.Date"), tableMap.get("o10")
				.getImportClassList());
	}

	/**
	 * 主键、必填、数据字典及对齐空格
	 */
	@Test
	public void keyMandatoryDictionaryAndSpace() {
		assertTrue(column("o10", "id").getIsPK());
		assertFalse(column("o10", "userName").getIsPK());
		assertTrue(column("o10", "userName").getMandatory());
		assertFalse(column("o10", "status").getMandatory());
		assertEquals("[1:启用,0:停用]", column("o10", "status").getDictionary());
		// userName of type String: 35 - 8 - 6 = 21 spaces.
		assertEquals(35 - "userName".length() - "String".length(),
				column("o10", "userName").getSpace().length());
	}

	/**
	 * 复合主键的各列为主键,其后的候选键不是;无字段的表可解析
	 */
	@Test
	public void compositeKeyAndTableWithoutColumns() throws Exception {
		// Table t1 has three columns; its first key covers c1 and c2, a second key covers c3; t2
		// has no Columns element at all.
		String pdm = "<Model xmlns:a='attribute' xmlns:c='collection' xmlns:o='object'><c:Tables>"
				+ "<o:Table Id='t1'><c:Columns><o:Column Id='c1'/><o:Column Id='c2'/><o:Column Id='c3'/></c:Columns>"
				+ "<c:Keys><o:Key><c:Key.Columns><o:Column Ref='c1'/><o:Column Ref='c2'/></c:Key.Columns></o:Key>"
				+ "<o:Key><c:Key.Columns><o:Column Ref='c3'/></c:Key.Columns></o:Key></c:Keys></o:Table>"
				+ "<o:Table Id='t2'/></c:Tables></Model>";
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(pdm.getBytes("UTF-8")));
		Map<String, TablePdmXml> keyTableMap = new HashMap<String, TablePdmXml>();
		// Empty view list and link map show tables parse without any view.
		Cache.getInstance().getBean("pdm", PdmService.class).setTableInfo(keyTableMap,
				new HashMap<String, TablePdmXml>(), new ArrayList<ViewPdmXml>(),
				new HashMap<String, List<String>>(), doc);
		List<ColumnPdmXml> columnList = keyTableMap.get("t1").getColumnPdmXmlList();
		// Only the first key's columns become primary key; c3 of the later key does not.
		assertTrue(columnList.get(0).getIsPK());
		assertTrue(columnList.get(1).getIsPK());
		assertFalse(columnList.get(2).getIsPK());
		// A table with no columns yields an empty list, from the field's initial value.
		assertTrue(keyTableMap.get("t2").getColumnPdmXmlList().isEmpty());
	}
}
