<#assign p = projectXml.packageName c = table.className>
package ${p}.service.impl;

import ${p}.dao.${c}Dao;
import ${p}.service.${c}Service;

/**
 * ${table.name}服务实现类
 */
public class ${c}ServiceImpl implements ${c}Service {
	private ${c}Dao ${c?uncap_first}Dao;

	public void set${c}Dao(${c}Dao ${c?uncap_first}Dao) {
		this.${c?uncap_first}Dao = ${c?uncap_first}Dao;
	}
}
