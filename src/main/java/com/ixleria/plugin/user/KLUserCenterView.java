/*
 * Builds the user-center screen by inflating a base layout into this RelativeLayout, then nesting
 * a separately inflated QR-code layout inside that layout's center container.
 */
package com.ixleria.plugin.user;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class KLUserCenterView extends RelativeLayout {
	private String TAG = "KLUserCenterView";

	public Context context_;

	public KLUserCenterView(Context context) {

		super(context);
		context_ = context;
		// The context must be an Activity, or this cast throws.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();

		inflater.inflate(R.layout.view_klusercenter, this);

		// Inflated with no parent, so it is not attached yet and is added by hand below.
		View view_donut_qr = inflater.inflate(R.layout.view_donut_qr_codes,
				null);
		// Found only because the base layout was already inflated into this view.
		RelativeLayout relative_center = findViewById(R.id.klc_relative_center);

		relative_center.addView(view_donut_qr, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
