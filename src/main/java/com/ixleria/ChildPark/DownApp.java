/*
 * Holds one downloadable app entry: its name, package, download URL, and a local APK path that
 * only the setter fills. initWithJsonData builds an entry from JSON with apppackage, downurl and
 * appname keys. It returns null when parsing fails or when the package or URL is empty.
 */
package com.ixleria.ChildPark;

import org.json.JSONException;
import org.json.JSONObject;

class DownApp
{
	private String packeage;
	private String downurl ;
	private String apklocpath;
	private String name;
	public String getPackeage()
	{
	return packeage;
	}

	public void setPackeage(String packeage)
	{
		this.packeage = packeage;
	}

	public String getDownurl()
	{
		return downurl;
	}

	public void setDownurl(String downurl)
	{
		this.downurl = downurl;
	}

	public String getApklocpath()
	{
		return apklocpath;
	}

	public void setApklocpath(String apklocpath)
	{
		this.apklocpath = apklocpath;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public DownApp(String _appname, String _packeage, String _downrul)
	{
		
		packeage = _packeage;
		downurl = _downrul;
		name = _appname;
	}
	public static DownApp initWithJsonData(String jsondata)
	{
		DownApp app = null;
		try
		{
			JSONObject jo = new JSONObject(jsondata);
			String locpackeage = jo.getString("apppackage");
			String locdonwurl = jo.getString("downurl");
			String locappname = jo.getString("appname");
			// A missing key makes getString throw, which the catch turns into null; an empty
			// package or URL also gives null, while appname may be empty.
			if (locdonwurl != null && locpackeage != null && locpackeage.length() >0&& locdonwurl.length() >0)
			{
				app = new DownApp(locappname, locpackeage, locdonwurl);
			}
			
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return app;

	}
}
