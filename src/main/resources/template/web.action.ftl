<#assign p = projectXml.packageName c = table.className>
package ${p}.web.action;

import ${p}.service.${c}Service;

/**
 * ${table.name}Action
 */
public class ${c}Action {
	private ${c}Service ${c?uncap_first}Service;

	public void set${c}Service(${c}Service ${c?uncap_first}Service) {
		this.${c?uncap_first}Service = ${c?uncap_first}Service;
	}
}
