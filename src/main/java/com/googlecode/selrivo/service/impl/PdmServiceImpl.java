/*
 * Turns a physical data model XML document into view and table model objects, filling collections
 * the caller owns. setViewTabelId must run first: it builds one view per o:PhysicalDiagram that
 * places tables and records the table Ids each one shows in tableIdListMap. setTableInfo then
 * reads c:Tables into tables with their columns, marks primary-key columns, rewrites column data
 * types through the mappings held by Cache, indexes tables by Id and by code, and finally stamps
 * each table with the Id of a view that shows it.
 */
package com.googlecode.selrivo.service.impl;

import com.googlecode.selrivo.common.Cache;
import com.googlecode.selrivo.model.pdm.ColumnPdmXml;
import com.googlecode.selrivo.model.pdm.DataTypePdmXml;
import com.googlecode.selrivo.model.pdm.TablePdmXml;
import com.googlecode.selrivo.model.pdm.ViewPdmXml;
import com.googlecode.selrivo.service.PdmService;
import com.googlecode.selrivo.service.basic.ServiceSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PdmServiceImpl extends ServiceSupport<PdmServiceImpl> implements PdmService {

	/**
	 * Walks every c:PhysicalDiagrams element and its o:PhysicalDiagram children. Each o:Table
	 * reference found under c:Symbols / o:TableSymbol / c:Object is appended to the diagram's list
	 * in tableIdListMap.
	 */
	public void setViewTabelId(List<ViewPdmXml> viewList, Map<String, ViewPdmXml> viewMap, Map<String, List<String>> tableIdListMap, Document doc) throws Exception {
		NodeList physicalDiagramsNodeList = doc.getElementsByTagName("c:PhysicalDiagrams");
		for (int i = 0; i < physicalDiagramsNodeList.getLength(); i++) {
			NodeList physicalDiagramNodeList = physicalDiagramsNodeList.item(i).getChildNodes();
			for (int j = 0; j < physicalDiagramNodeList.getLength(); j++) {
				Node physicalDiagramNode = physicalDiagramNodeList.item(j);
				if ("o:PhysicalDiagram".equals(physicalDiagramNode.getNodeName())) {
					NodeList fieldNodeList = physicalDiagramNode.getChildNodes();
					ViewPdmXml viewPdmXml = new ViewPdmXml();
					viewPdmXml.setId(physicalDiagramNode.getAttributes().getNamedItem("Id").getNodeValue());
					for (int k = 0; k < fieldNodeList.getLength(); k++) {
						Node fieldNode = fieldNodeList.item(k);
						String nodeName = fieldNode.getNodeName();
						// When an element name repeats, the later text overwrites the earlier one;
						// a:Comment text is stored as the view's package code.
						if ("a:Name".equals(nodeName)) 
							viewPdmXml.setName(fieldNode.getTextContent());
						else if ("a:Comment".equals(nodeName))
							viewPdmXml.setPackageCode(fieldNode.getTextContent());
						else if ("c:Symbols".equals(nodeName)) {
							NodeList symbolsNodeList = fieldNode.getChildNodes();
							for (int m = 0; m < symbolsNodeList.getLength(); m++) {
								Node symbolsNode = symbolsNodeList.item(m);
								if ("o:TableSymbol".equals(symbolsNode.getNodeName())) {
									NodeList tableSymbolList = symbolsNode.getChildNodes();
									for (int n = 0; n < tableSymbolList.getLength(); n++) {
										Node tableSymbolNode = tableSymbolList.item(n);
										if ("c:Object".equals(tableSymbolNode.getNodeName())) {
											NodeList objectlNodeList = tableSymbolNode.getChildNodes();
											for (int l = 0; l < objectlNodeList.getLength(); l++) {
												Node objectNode = objectlNodeList.item(l);
												if ("o:Table".equals(objectNode.getNodeName())) {
													// The list is fetched or created and then put back,
													// so the first table reference registers the
													// diagram's key. A table placed twice in one diagram
													// is listed twice.
													List<String> tableIdList = tableIdListMap.get(viewPdmXml.getId());
													if (tableIdList == null)
														tableIdList = new ArrayList<String>();
													
													// Ref holds the Id of a table under c:Tables;
													// setTableInfo resolves it through tablePdmXmlMap.
													tableIdList.add(objectNode.getAttributes().getNamedItem("Ref").getNodeValue());
													tableIdListMap.put(viewPdmXml.getId(), tableIdList);
												}
											}
										}
									}
								}
							}
						}
					}
					
					// A diagram is kept only if tableIdListMap has its Id. A diagram with three
					// table symbols is added, but one with only notes or references is dropped
					// unless an earlier call left its Id in the map.
					if (tableIdListMap.containsKey(viewPdmXml.getId())) {
						viewList.add(viewPdmXml);
						viewMap.put(viewPdmXml.getId(), viewPdmXml);
					}
				}
			}
		}
	}
	
	/**
	 * Reads viewList and tableIdListMap as setViewTabelId left them, so that method must be called
	 * first on the same collections.
	 */
	public void setTableInfo(Map<String, TablePdmXml> tablePdmXmlMap, Map<String, TablePdmXml> tableCodeMap, List<ViewPdmXml> viewList, Map<String, List<String>> tableIdListMap, Document doc) throws Exception {
		NodeList tablesNodeList = doc.getElementsByTagName("c:Tables");
		for (int i = 0; i < tablesNodeList.getLength(); i++) {
			NodeList tableNodeList = tablesNodeList.item(i).getChildNodes();
			for (int j = 0; j < tableNodeList.getLength(); j++) {
				Node tableNode = tableNodeList.item(j);
				if("o:Table".equals(tableNode.getNodeName())) {
					TablePdmXml tablePdmXml = new TablePdmXml();
					// Stays empty when the table has no c:Keys, which skips primary-key marking
					// below.
					List<String> pkIdList = new ArrayList<String>();
					tablePdmXml.setId(tableNode.getAttributes().getNamedItem("Id").getNodeValue());
					NodeList fieldNodeList = tableNode.getChildNodes();
					for (int k = 0; k < fieldNodeList.getLength(); k++) {
						Node fieldNode = fieldNodeList.item(k);
						if ("a:Name".equals(fieldNode.getNodeName())) 
							tablePdmXml.setName(fieldNode.getTextContent());
						else if ("a:Code".equals(fieldNode.getNodeName()))
							tablePdmXml.setCode(fieldNode.getTextContent());
						else if ("a:Comment".equals(fieldNode.getNodeName()))
							tablePdmXml.setClassName(fieldNode.getTextContent());
						else if ("c:Columns".equals(fieldNode.getNodeName()))
							tablePdmXml.setColumnPdmXmlList(this.setColumnsInfo(fieldNode));
						else if ("c:Keys".equals(fieldNode.getNodeName()))
							pkIdList = findPkIdByKeyNode(fieldNode.getChildNodes());
					}
                 
				//对主键赋值
				if(!pkIdList.isEmpty()) {
					// A column is flagged as a key when its Id appears among the Refs collected
					// from c:Keys.
					List<ColumnPdmXml> columnPdmXmlList = tablePdmXml.getColumnPdmXmlList();
					if(columnPdmXmlList != null && !columnPdmXmlList.isEmpty()) {
						for (ColumnPdmXml columnPdmXml : columnPdmXmlList) {
							if(pkIdList.contains(columnPdmXml.getId()))
								columnPdmXml.setIsPK(true);
						}
					}
					tablePdmXml.setColumnPdmXmlList(columnPdmXmlList);
				}
				
				// formaTableObject changes the table in place and returns the same instance.
				tablePdmXml = this.formaTableObject(tablePdmXml);
				// If two tables share a code, the later one in document order replaces the earlier
				// one in tableCodeMap; tablePdmXmlMap keeps both because it is keyed by Id.
				tablePdmXmlMap.put(tablePdmXml.getId(), tablePdmXml);
				tableCodeMap.put(tablePdmXml.getCode(), tablePdmXml);
				}
			}
		}
		
		// Runs only after every table is parsed, so a view can point at tables listed anywhere in
		// the file. A table shown in several views keeps the Id of the last of those views in
		// viewList order.
		for (ViewPdmXml viewPdmXml : viewList) {
			if(tableIdListMap.containsKey(viewPdmXml.getId())) {
				List<String> tableIdList = tableIdListMap.get(viewPdmXml.getId());
				for (String tableId : tableIdList) {
					TablePdmXml tablePdmXml = tablePdmXmlMap.get(tableId);
					tablePdmXml.setViewId(viewPdmXml.getId());
					tablePdmXmlMap.put(tablePdmXml.getId(), tablePdmXml);
				}
			}
		}
	}
	
	/**
	 * Builds one column per o:Column, in document order. The data type is upper-cased so the Cache
	 * mappings compare against upper-case text. Any a:Mandatory element sets mandatory to true
	 * whatever its text, so a text of 0 also counts.
	 */
	private List<ColumnPdmXml> setColumnsInfo(Node fieldNode) throws Exception {
		List<ColumnPdmXml> columnPdmXmlList = new ArrayList<ColumnPdmXml>();
		NodeList columnsNodeList = fieldNode.getChildNodes();
		for (int i = 0; i < columnsNodeList.getLength(); i++) {
			Node columnsNode = columnsNodeList.item(i);
			if("o:Column".equals(columnsNode.getNodeName())) {
				ColumnPdmXml columnPdmXml = new ColumnPdmXml();
				columnPdmXml.setId(columnsNode.getAttributes().getNamedItem("Id").getNodeValue());
				NodeList columNodeList = columnsNode.getChildNodes();
				for (int j = 0; j < columNodeList.getLength(); j++) {
					Node columNode = columNodeList.item(j);
					if("a:Name".equals(columNode.getNodeName()))
						columnPdmXml.setName(columNode.getTextContent());
					else if("a:Code".equals(columNode.getNodeName()))
						columnPdmXml.setCode(columNode.getTextContent());
					else if("a:DataType".equals(columNode.getNodeName()))
						columnPdmXml.setDataType(columNode.getTextContent().toUpperCase());
					else if("a:Length".equals(columNode.getNodeName()))
						columnPdmXml.setLength(columNode.getTextContent());
					else if("a:Comment".equals(columNode.getNodeName()))
						columnPdmXml.setDictionary(columNode.getTextContent());
					else if("a:Mandatory".equals(columNode.getNodeName()))
						columnPdmXml.setMandatory(true);
				}
				columnPdmXmlList.add(columnPdmXml);
			}
		}
		
		return columnPdmXmlList;
	}

	/**
	 * Returns the Refs of all o:Column under the c:Key.Columns of the first o:Key that has any,
	 * so every column of a composite primary key is marked and alternate keys listed after it
	 * are not.
	 * Returns an empty list when the table has no such column.
	 */
	private static List<String> findPkIdByKeyNode(NodeList keyNodeList) throws Exception {
		List<String> pkIdList = new ArrayList<String>();
		for (int i = 0; i < keyNodeList.getLength() && pkIdList.isEmpty(); i++) {
			Node keyNode = keyNodeList.item(i);
			if ("o:Key".equals(keyNode.getNodeName())) {
				NodeList keyColumnNodeList = keyNode.getChildNodes();
				for (int j = 0; j < keyColumnNodeList.getLength(); j++) {
					Node keyColumnNode = keyColumnNodeList.item(j);
					if ("c:Key.Columns".equals(keyColumnNode.getNodeName())) {
						NodeList columnNodeList = keyColumnNode.getChildNodes();
						for(int m = 0; m < columnNodeList.getLength(); m++) {
							Node objNode = columnNodeList.item(m);
							if ("o:Column".equals(objNode.getNodeName()))
								pkIdList.add(objNode.getAttributes().getNamedItem("Ref").getNodeValue());
						}
					}
				}
			}
		}
		return pkIdList;
	}
	
	
	/**
	 * 格式化类对象
	 */
	private TablePdmXml formaTableObject(TablePdmXml tablePdmXml) throws Exception {
		// For each column, the first cached data-type entry that matches wins, because of the
		// break below. Entries flagged isMatch are regular expressions tested with find, so a
		// pattern VARCHAR also matches VARCHAR2(50). All other entries need an exact,
		// case-sensitive match.
		List<DataTypePdmXml> dataTypePdmXmlList = Cache.getInstance().getDataTypePdmXmlList();
		List<ColumnPdmXml> columnPdmXmlList = tablePdmXml.getColumnPdmXmlList();
		List<String> importClassList = new ArrayList<String>();
		Map<String, String> importClassMap = new HashMap<String, String>();
		for (ColumnPdmXml columnPdmXml : columnPdmXmlList) {
			for (DataTypePdmXml dataTypePdmXml : dataTypePdmXmlList) {
				String dataType = dataTypePdmXml.getDataType();
				boolean isPass = false;
				if(dataTypePdmXml.getIsMatch()) {
					if(columnPdmXml.getDataType() != null)
						isPass = Pattern.compile(dataType).matcher(columnPdmXml.getDataType()).find();
					else {
						// The column is not matched and the loop goes on, so a column with no data
						// type logs this warning once for each regex entry it is tested against.
						this.setWarn("【" + tablePdmXml.getName() + "." + columnPdmXml.getCode()  + "】dataType is null!");
					}
				} else {
					// With an exact rule, a null column type never equals a non-null entry, so no
					// warning is logged here.
					isPass = dataType.equals(columnPdmXml.getDataType());
				}
				
				if(isPass) {
					// Later steps, including the padding width, see the converted type and not the
					// raw type from the model.
					columnPdmXml.setDataType(dataTypePdmXml.getExchangeType());//数据类型转换
					if(dataTypePdmXml.getRemark() != null && dataTypePdmXml.getRemark().trim().length() > 0)
						columnPdmXml.setRemark(dataTypePdmXml.getRemark());
					// importClassMap serves as a seen-set, so each import class is listed once, in
					// the order it is first met.
					if(dataTypePdmXml.getImportClass() != null && dataTypePdmXml.getImportClass().trim().length() > 0 && importClassMap.get(dataTypePdmXml.getImportClass()) == null) {
						importClassList.add(dataTypePdmXml.getImportClass());
						importClassMap.put(dataTypePdmXml.getImportClass(), dataTypePdmXml.getImportClass());
					}
					break;
				}
			}
			//数据字典去掉最后一个字符并用方括号包起来
			if(columnPdmXml.getDictionary() != null && columnPdmXml.getDictionary().trim().length() > 0) {
				String dictionary = columnPdmXml.getDictionary().trim();
				// The text is trimmed first, so the removed character is never trailing
				// whitespace. For example, "0 off, 1 on;" becomes "[0 off, 1 on]", and a single
				// character becomes "[]".
				columnPdmXml.setDictionary("[" + dictionary.substring(0, dictionary.length() - 1) + "]");
			}
			
			//补足空格，使列名加数据类型加空格共35个字符，用于对齐
			int dataTypeLen = columnPdmXml.getDataType()  != null ? columnPdmXml.getDataType().length() : 0;
			int codeLen = columnPdmXml.getCode()  != null ? columnPdmXml.getCode().length() : 0;
			// With code user_name (9 characters) and type String (6 characters), 20 spaces are
			// added. When code plus type reach 35 or more, spaceNum is zero or negative, the loop
			// does not run, and the padding is empty.
			int spaceNum = 35 - dataTypeLen - codeLen;
			StringBuffer space = new StringBuffer();
			for (int i = 0; i < spaceNum; i++)
				space.append(" ");
			columnPdmXml.setSpace(space.toString());
		}
		// When no mapping supplied an import class, the table's import list is left as it was
		// rather than set to an empty list.
		if(!importClassList.isEmpty())
			tablePdmXml.setImportClassList(importClassList);
		return tablePdmXml;
	}
	
}
