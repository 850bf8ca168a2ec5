package ${projectXml.packageName}.service;

/**
 * ${table.name}服务接口
 */
public interface ${table.className}Service {
}
