<#assign p = projectXml.packageName c = table.className>
package ${p}.web.form;

import ${p}.model.${c};

/**
 * ${table.name}Form
 */
public class ${c}Form {
	private ${c} ${c?uncap_first};

	public ${c} get${c}() {
		return ${c?uncap_first};
	}

	public void set${c}(${c} ${c?uncap_first}) {
		this.${c?uncap_first} = ${c?uncap_first};
	}
}
