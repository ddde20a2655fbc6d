/*
 * Logs game events to Umeng's MobclickAgent. One shared instance, created on the first request,
 * holds the application context that every event is logged against.
 */
package com.ixleria.ChildPark;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计：把游戏的事件记到 MobclickAgent，事件类型作为标签。
 */
public class UmengAnalytics
{
	private static UmengAnalytics instance;
	private Context context;

	private UmengAnalytics(Context context)
	{
		this.context = context.getApplicationContext();
	}

	public static UmengAnalytics shareUmengAnalytics(Context context)
	{
		if (instance == null)
		{
			instance = new UmengAnalytics(context);
		}
		return instance;
	}

	public void handerEvent(String event_id, int event_type)
	{
		// For example, event level_1 with type 2 is logged with the label "2".
		MobclickAgent.onEvent(context, event_id, String.valueOf(event_type));
	}
}
