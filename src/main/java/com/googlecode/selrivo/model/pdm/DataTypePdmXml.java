/*
 * Loads data-type mapping records from the classpath resource dataTypePdmXml.xml into a list of
 * beans. init parses the resource with DOM and builds one object per element named DATATYPEPDMXML,
 * which is the upper-cased simple class name. It fills each object's fields from child elements
 * whose names match the TAG_ constants. toString renders every field as bracketed TAG:value pairs.
 */
package com.googlecode.selrivo.model.pdm;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 数据类型经pdmXml
 * 
 */
public class DataTypePdmXml {
	/**
	 * 序号
	 */
	private Integer id;

	/**
	 * 数据类型
	 */
	private String dataType;

	/**
	 * 交易业务数据类型
	 */
	private String exchangeType;

	/**
	 * 是否匹配
	 */
	private Boolean isMatch = false;

	/**
	 * 导入类
	 */
	private String importClass;

	/**
	 * 备注
	 */
	private String remark;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	/**
	 * isMatch starts as false, and init leaves it false when the ISMATCH element is missing or
	 * blank.
	 */
	public Boolean getIsMatch() {
		return isMatch;
	}

	public void setIsMatch(Boolean isMatch) {
		this.isMatch = isMatch;
	}

	public String getImportClass() {
		return importClass;
	}

	public void setImportClass(String importClass) {
		this.importClass = importClass;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 标签-表
	 */
	public static final String TAG_TABLE = DataTypePdmXml.class
			.getSimpleName().toUpperCase();

	/**
	 * 标签-ID字段
	 */
	public static final String TAG_ID = "ID";

	/**
	 * 标签-DATATYPE字段
	 */
	public static final String TAG_DATATYPE = "DATATYPE";

	/**
	 * 标签-EXCHANGETYPE字段
	 */
	public static final String TAG_EXCHANGETYPE = "EXCHANGETYPE";

	/**
	 * 标签-ISMATCH字段
	 */
	public static final String TAG_ISMATCH = "ISMATCH";

	/**
	 * 标签-IMPORTCLASS字段
	 */
	public static final String TAG_IMPORTCLASS = "IMPORTCLASS";

	/**
	 * 标签-REMARK字段
	 */
	public static final String TAG_REMARK = "REMARK";

	/**
	 * 解析dataTypePdmXml.xml
	 * 
	 * @return
	 * @throws Exception
	 */
	public static List<DataTypePdmXml> init() throws Exception {
		// A missing resource gives null here, and the check below turns that into an exception;
		// the finally block closes the stream on every path, including parse failures.
		InputStream in = ClassLoader
				.getSystemResourceAsStream("dataTypePdmXml.xml");
		try {
			if (in == null) {
				throw new Exception(String.format("%1$s文件不存在!",
						"dataTypePdmXml.xml"));
			}
			// 返回DataTypePdmXml对象列表
			List<DataTypePdmXml> dataTypePdmXmlList = new ArrayList<DataTypePdmXml>();

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); // 创建DocumentBuilderFactory
			// If the factory does not support either feature, setFeature throws
			// ParserConfigurationException and init ends.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder(); // 创建DocumentBuilder
			Document doc = db.parse(in); // 解析输入流得到Document实例
			NodeList dataTypePdmXmlNodeList = doc
					.getElementsByTagName(TAG_TABLE);
			for (int i = 0; i < dataTypePdmXmlNodeList.getLength(); i++) {
				DataTypePdmXml dataTypePdmXml = new DataTypePdmXml();
				NodeList columnNodeList = dataTypePdmXmlNodeList.item(i)
						.getChildNodes();

				// 数据类型字段属性
				for (int j = 0; j < columnNodeList.getLength(); j++) {
					// The child list includes text nodes between elements, whose names match no
					// tag and are skipped; if a tag repeats, the later value overwrites the
					// earlier one.
					Node columnNode = columnNodeList.item(j);
					String nodeName = columnNode.getNodeName();
					if (TAG_ID.equals(nodeName)) {
						// parseInt does not trim, so "<ID> 3 </ID>" or an empty ID throws
						// NumberFormatException and aborts the whole load.
						dataTypePdmXml.setId(Integer.parseInt(columnNode
								.getTextContent()));
					} else if (TAG_DATATYPE.equals(nodeName)) {
						dataTypePdmXml.setDataType(columnNode.getTextContent());
					} else if (TAG_EXCHANGETYPE.equals(nodeName)) {
						dataTypePdmXml.setExchangeType(columnNode
								.getTextContent());
					} else if (TAG_ISMATCH.equals(nodeName)) {
						// Content is not trimmed before parsing, so " true " gives false; only
						// "true", in any letter case, gives true.
						if (columnNode.getTextContent() != null
								&& columnNode.getTextContent().trim().length() > 0) {
							dataTypePdmXml.setIsMatch(Boolean
									.parseBoolean(columnNode.getTextContent()));
						}
					} else if (TAG_IMPORTCLASS.equals(nodeName)) {
						dataTypePdmXml
								.setImportClass(columnNode.getTextContent());
					} else if (TAG_REMARK.equals(nodeName)) {
						dataTypePdmXml.setRemark(columnNode.getTextContent());
					}
				}
				// Each element is added even if none of its children matched, which leaves every
				// field null except isMatch.
				dataTypePdmXmlList.add(dataTypePdmXml);
			}
			return dataTypePdmXmlList;
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	@Override
	public String toString() {
		// Null fields print as "null"; an object with only id 1 gives
		// "[ID:1,DATATYPE:null,EXCHANGETYPE:null,ISMATCH:false,IMPORTCLASS:null,REMARK:null]".
		return new StringBuffer().append("[").append(TAG_ID).append(":")
				.append(id).append(",").append(TAG_DATATYPE).append(":")
				.append(dataType).append(",").append(TAG_EXCHANGETYPE)
				.append(":").append(exchangeType).append(",")
				.append(TAG_ISMATCH).append(":").append(isMatch).append(",")
				.append(TAG_IMPORTCLASS).append(":").append(importClass)
				.append(",").append(TAG_REMARK).append(":").append(remark)
				.append("]").toString();
	}
}
