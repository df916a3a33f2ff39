/*
 * Serializable holder for the server's update description, filled by parseUpdateInfo from XML
 * whose root property attribute names the device type. Only a case-insensitive Android match
 * yields an object. In that case each of the VersionName, VersionCode, DownloadUrl and UpdateLog
 * child elements is copied when present, and absent ones stay null or 0. Other device types, a
 * null stream or unreadable XML give null.
 */
package com.xd.connect;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class UpdateInfo implements Serializable
{
	private static final long serialVersionUID = -4596217620613460411L;
	// 应用的安装设备类型
	private String deviceType;
	private int versionCode;
	private String versionName;
	private String downloadUrl;
	private String updateLog;

	// 不加载外部实体和DTD
	private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver()
	{
		// Returns an empty source for every external entity or DTD lookup, so parsing reads only
		// the given stream.
		public InputSource resolveEntity(String publicId, String systemId)
		{
			return new InputSource(new StringReader(""));
		}
	};
	
	// 将xml解析成一个UpdateInfo对象
	public static UpdateInfo parseUpdateInfo(InputStream xmlStream)
	{
		UpdateInfo update = null;
		if (xmlStream == null)
		{
			update = null;
		}
		else
		{
			update = new UpdateInfo();
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
			try
			{
				Document document = reader.read(xmlStream);
				Element rootNode = document.getRootElement();
				String device_type = rootNode.attribute("property").getValue();
				
				if (device_type.equalsIgnoreCase("Android"))
				{
					// Stored as the fixed string Android whatever case was received, so callers
					// that test getDeviceType().equals("Android") match.
					update.setDeviceType("Android");
					if (rootNode.element("VersionName") != null)
						update.setVersionName(rootNode.element("VersionName").getText());
					if (rootNode.element("VersionCode") != null)
						update.setVersionCode(Integer.parseInt(rootNode.element("VersionCode").getText()));
					if (rootNode.element("DownloadUrl") != null)
						update.setDownloadUrl(rootNode.element("DownloadUrl").getText());
					if (rootNode.element("UpdateLog") != null)
						update.setUpdateLog(rootNode.element("UpdateLog").getText());
				}
				else
				{
					// Non-Android replies give null, so callers see the same result as a failed
					// fetch.
					update = null;
				}
			}
			catch (DocumentException e)
			{
				update = null;
				e.printStackTrace();
			}
			finally
			{
				try
				{
					xmlStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return update;
	}
	
	public String getDeviceType()
	{
		return deviceType;
	}
	
	public void setVersionCode(int versionCode)
	{
		this.versionCode = versionCode;
	}
	
	public void setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}
	
	public int getVersionCode()
	{
		return versionCode;
	}
	
	public void setVersionName(String versionName)
	{
		this.versionName = versionName;
	}
	
	public String getVersionName()
	{
		return versionName;
	}
	
	public void setDownloadUrl(String downloadUrl)
	{
		this.downloadUrl = downloadUrl;
	}
	
	public String getDownloadUrl()
	{
		return downloadUrl;
	}
	
	public void setUpdateLog(String updateLog)
	{
		this.updateLog = updateLog;
	}
	
	public String getUpdateLog()
	{
		return updateLog;
	}
}
