/*
 * Holds one PDM table: ids, the class name used for generated files, its columns, the classes
 * generated code imports, and the id of the view it belongs to. viewId is the key
 * GenCodeFilesServiceSupport uses to find the table's view, so a table whose id has no entry in
 * that map gets a null view there.
 */
package com.googlecode.selrivo.model.pdm;

import java.util.ArrayList;
import java.util.List;

/**
 * 表pdmXml
 * 
 */
public class TablePdmXml {
	/**
	 * 序号
	 */
	private String id;

	/**
	 * 表名称
	 */
	private String name;

	/**
	 * 表代码
	 */
	private String code;

	/**
	 * 类名(表备注)
	 */
	private String className;

	/**
	 * 字段列表(表未定义字段时为空)
	 */
	private List<ColumnPdmXml> columnPdmXmlList = new ArrayList<ColumnPdmXml>();

	/**
	 * 导入类列表
	 */
	private List<String> importClassList;

	/**
	 * 所属视图序号
	 */
	private String viewId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * The list is returned by reference and starts empty, so a table without columns yields an
	 * empty list rather than null.
	 */
	public List<ColumnPdmXml> getColumnPdmXmlList() {
		return columnPdmXmlList;
	}

	public void setColumnPdmXmlList(List<ColumnPdmXml> columnPdmXmlList) {
		this.columnPdmXmlList = columnPdmXmlList;
	}

	/**
	 * This stays null until a setter call provides a list, unlike the column list.
	 */
	public List<String> getImportClassList() {
		return importClassList;
	}

	public void setImportClassList(List<String> importClassList) {
		this.importClassList = importClassList;
	}

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}
}
