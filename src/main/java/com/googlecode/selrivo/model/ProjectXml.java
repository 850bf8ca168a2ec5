/*
 * Holds the PDM file path, project output path and package name read from projectXml.xml on the
 * classpath. init parses that file with DOM, takes the first element whose tag is the upper-cased
 * simple class name (PROJECTXML), and copies the text of its PDMPATH, PROJECTPATH and PACKAGENAME
 * children into a new object. The same object later gets overwritten with console answers and
 * serves as the default for the next prompt.
 */
package com.googlecode.selrivo.model;

import com.googlecode.selrivo.model.basic.XmlObject;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 项目配置xml
 * 
 */
public class ProjectXml extends XmlObject<ProjectXml> {
	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * pdm文件路径
	 */
	private String pdmPath;

	/**
	 * 项目路径
	 */
	private String projectPath;

	/**
	 * 包名
	 */
	private String packageName;

	public String getPdmPath() {
		return pdmPath;
	}

	public void setPdmPath(String pdmPath) {
		this.pdmPath = pdmPath;
	}

	public String getProjectPath() {
		return projectPath;
	}

	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * 标签-项目配置
	 */
	public static final String TAG_TABLE = ProjectXml.class.getSimpleName()
			.toUpperCase();

	/**
	 * 标签-PDMPATH字段
	 */
	public static final String TAG_PDMPATH = "PDMPATH";

	/**
	 * 标签-PROJECTPATH字段
	 */
	public static final String TAG_PROJECTPATH = "PROJECTPATH";

	/**
	 * 标签-PACKAGENAME字段
	 */
	public static final String TAG_PACKAGENAME = "PACKAGENAME";

	/**
	 * 解析projectXml.xml
	 * 
	 * @return 项目配置对象
	 * @throws Exception
	 */
	public static ProjectXml init() throws Exception {
		// The system class loader returns null for a missing resource, which the check below turns
		// into an exception naming the file.
		InputStream in = ClassLoader.getSystemResourceAsStream("projectXml.xml");
		try {
			if (in == null) {
				throw new Exception(String.format("%1$s文件不存在!",
						"projectXml.xml"));
			}
			ProjectXml projectXml = new ProjectXml();

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Turning off external general and parameter entities keeps the parser from loading
			// entity content from outside the file.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(in);
			// 只读取第一个项目配置
			NodeList columnNodeList = doc.getElementsByTagName(TAG_TABLE)
					.item(0).getChildNodes();
			// The child list also holds whitespace text nodes whose names match no tag, so they
			// are skipped; a missing tag leaves its field null, and a repeated tag lets the last
			// one win.
			for (int j = 0; j < columnNodeList.getLength(); j++) {
				Node columnNode = columnNodeList.item(j);
				String nodeName = columnNode.getNodeName();
				if (TAG_PDMPATH.equals(nodeName)) {
					// getTextContent is not trimmed, so spaces or line breaks inside the element
					// become part of the path.
					projectXml.setPdmPath(columnNode.getTextContent());
				} else if (TAG_PROJECTPATH.equals(nodeName)) {
					projectXml.setProjectPath(columnNode.getTextContent());
				} else if (TAG_PACKAGENAME.equals(nodeName)) {
					projectXml.setPackageName(columnNode.getTextContent());
				}
			}
			return projectXml;
		} finally {
			// The stream is closed on success and on parse failure alike; it is null only on the
			// missing-file path.
			if (in != null) {
				in.close();
			}
		}
	}

	@Override
	public String toString() {
		// With all fields set this gives e.g. [PDMPATH:a.pdm,PROJECTPATH:/p,PACKAGENAME:com.acme];
		// a null field appears as the text null.
		return new StringBuffer().append("[").append(TAG_PDMPATH).append(":")
				.append(pdmPath).append(",").append(TAG_PROJECTPATH)
				.append(":").append(projectPath).append(",")
				.append(TAG_PACKAGENAME).append(":").append(packageName)
				.append("]").toString();
	}
}
