<?xml version="1.0" encoding="UTF-8"?>
<hibernate-mapping>
<#list tables as table>
	<class name="${projectXml.packageName}.model.${table.className}" table="${table.code}">
<#list table.columnPdmXmlList as column>
<#if column.isPK>
		<id name="${column.code}" column="${column.code}"<#if column.length??> length="${column.length}"</#if>/>
</#if>
</#list>
<#list table.columnPdmXmlList as column>
<#if !column.isPK>
		<property name="${column.code}" column="${column.code}"<#if column.length??> length="${column.length}"</#if> not-null="${column.mandatory?c}"/>
</#if>
</#list>
	</class>
</#list>
</hibernate-mapping>
