<?xml version="1.0" encoding="UTF-8"?>
<dictionary>
<#list tables as table>
	<table code="${table.code}" name="${table.name}">
<#list table.columnPdmXmlList as column>
		<column code="${column.code}" name="${column.name}" dictionary="${column.dictionary!}"/>
</#list>
	</table>
</#list>
</dictionary>
