<?xml version="1.0" encoding="UTF-8"?>
<beans>
<#list tables as table>
<#assign c = table.className?uncap_first>
	<bean id="${c}Dao" class="${projectXml.packageName}.dao.impl.${table.className}DaoImpl"/>
	<bean id="${c}Service" class="${projectXml.packageName}.service.impl.${table.className}ServiceImpl">
		<property name="${c}Dao" ref="${c}Dao"/>
	</bean>
</#list>
</beans>
