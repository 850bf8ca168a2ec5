<?xml version="1.0" encoding="UTF-8"?>
<hibernate-mapping>
<#list tables as table>
	<class name="${projectXml.packageName}.model.${table.className}" table="${table.code}">
<#assign keys = table.columnPdmXmlList?filter(column -> column.isPK)>
<#if keys?size gt 1>
		<composite-id>
<#list keys as column>
			<key-property name="${column.code}" column="${column.code}"<#if column.length??> length="${column.length}"</#if>/>
</#list>
		</composite-id>
<#else>
<#list keys as column>
		<id name="${column.code}" column="${column.code}"<#if column.length??> length="${column.length}"</#if>/>
</#list>
</#if>
<#list table.columnPdmXmlList as column>
<#if !column.isPK>
		<property name="${column.code}" column="${column.code}"<#if column.length??> length="${column.length}"</#if> not-null="${column.mandatory?c}"/>
</#if>
</#list>
	</class>
</#list>
</hibernate-mapping>
