package ${projectXml.packageName}.model;

<#if table.importClassList??>
<#list table.importClassList as importClass>
import ${importClass};
</#list>

</#if>
/**
 * ${table.name}
 */
public class ${table.className} {
<#list table.columnPdmXmlList as column>
	private ${column.dataType} ${column.code};${column.space}// ${column.name}${column.dictionary!}<#if column.remark??> ${column.remark}</#if>
</#list>
<#list table.columnPdmXmlList as column>

	public ${column.dataType} get${column.code?cap_first}() {
		return ${column.code};
	}

	public void set${column.code?cap_first}(${column.dataType} ${column.code}) {
		this.${column.code} = ${column.code};
	}
</#list>
}
