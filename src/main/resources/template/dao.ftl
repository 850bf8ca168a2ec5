package ${projectXml.packageName}.dao;

/**
 * ${table.name}数据访问接口
 */
public interface ${table.className}Dao {
}
