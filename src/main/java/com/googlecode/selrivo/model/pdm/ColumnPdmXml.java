/*
 * Holds one column of a PDM table: ids, mapped data type, length, dictionary text, remark,
 * primary-key and mandatory flags, and the padding used to align generated field declarations. The
 * two flags start false, so a column never marked stays false.
 */
package com.googlecode.selrivo.model.pdm;

/**
 * 字段pdmXml
 * 
 */
public class ColumnPdmXml {
	/**
	 * 序号
	 */
	private String id;

	/**
	 * 字段名称
	 */
	private String name;

	/**
	 * 字段代码
	 */
	private String code;

	/**
	 * 数据类型(解析后转换为交易业务数据类型)
	 */
	private String dataType;

	/**
	 * 长度
	 */
	private String length;

	/**
	 * 数据字典(字段备注)
	 */
	private String dictionary;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 是否主键
	 */
	private Boolean isPK = false;

	/**
	 * 是否必填
	 */
	private Boolean mandatory = false;

	/**
	 * 对齐用空格
	 */
	private String space;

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

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getDictionary() {
		return dictionary;
	}

	public void setDictionary(String dictionary) {
		this.dictionary = dictionary;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The flags are Boolean objects; after setIsPK(null) this returns null, and unboxing it would
	 * throw.
	 */
	public Boolean getIsPK() {
		return isPK;
	}

	public void setIsPK(Boolean isPK) {
		this.isPK = isPK;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	/**
	 * The padding fills a field declaration to a fixed width: the test expects 35 minus code
	 * length minus type length, e.g. 35 - 8 - 6 = 21 spaces for userName of type String.
	 */
	public String getSpace() {
		return space;
	}

	public void setSpace(String space) {
		this.space = space;
	}
}
