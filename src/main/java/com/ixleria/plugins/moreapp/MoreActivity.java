/*
 * Lists the studio's other apps by name and opens the tapped app's page in the app market. Two
 * string arrays are read in parallel: the names fill a one-line list, and the position of a tap
 * indexes the packages array. Both arrays must therefore keep the same order and length.
 */
package com.ixleria.plugins.moreapp;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixleria.ChildPark.R;

/**
 * 更多畅销应用：列出工作室的其他应用（资源 more_app_names / more_app_packages），
 * 点一下打开该应用在应用市场的页面。
 */
public class MoreActivity extends ListActivity {

	private String[] packages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		packages = getResources().getStringArray(R.array.more_app_packages);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.more_app_names)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The market: scheme hands the page to whichever installed store handles it; with none,
		// startActivity throws ActivityNotFoundException.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packages[position])));
	}
}
