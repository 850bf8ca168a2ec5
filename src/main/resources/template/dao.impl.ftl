<#assign p = projectXml.packageName c = table.className>
package ${p}.dao.impl;

import ${p}.dao.${c}Dao;

/**
 * ${table.name}数据访问实现类
 */
public class ${c}DaoImpl implements ${c}Dao {
}
