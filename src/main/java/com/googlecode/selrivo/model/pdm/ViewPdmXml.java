/*
 * Holds one PDM physical diagram used as a view: id, name and package code. Tables point to it
 * through their view id, which is the key of the view map.
 */
package com.googlecode.selrivo.model.pdm;

/**
 * 视图pdmXml(pdm中的物理图)
 * 
 */
public class ViewPdmXml {
	/**
	 * 序号
	 */
	private String id;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 包代码(物理图备注)
	 */
	private String packageCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}
}
