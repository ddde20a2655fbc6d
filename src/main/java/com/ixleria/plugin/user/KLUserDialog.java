/*
 * Shows the user-center view as a dialog sized to the display. onCreate sets the fullscreen flag
 * before the base onCreate and installs a KLUserCenterView whose back button dismisses the dialog.
 * It then measures the display and applies that size to the window. Each time the window gains
 * focus, the stored size is applied again. The context must be an Activity, because both the view
 * and the measuring step cast it.
 */
package com.ixleria.plugin.user;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

public class KLUserDialog extends Dialog {

	private String TAG = "KLUserDialog";

	public Context context;

	private KLUserCenterView userCenterView;
	
	private boolean isShowedDialog = false;

	/**
	 * Window size in pixels; 0 until getTheDisplaySize runs, and changeWindows uses 0 as the cue
	 * to measure.
	 */
	private int dis_width = 0;
	private int dis_height = 0;

	public KLUserDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public KLUserDialog(Context context) {
		super(context, R.style.UserDialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// android 4.4及以上全屏兼容
		applyCompat();

		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);



		Log.v(TAG, "onCreate");

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		userCenterView = new KLUserCenterView(context);
		setContentView(userCenterView, params);
		
		Button button_back = userCenterView
				.findViewById(R.id.button_back);
		button_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		getTheDisplaySize();
	
		// Writes the measured size into the window attributes so the dialog opens at that size.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.width = dis_width;
		layoutParams.height = dis_height;
		getWindow().setAttributes(layoutParams);

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d(TAG, "onWindowFocusChanged : " + hasFocus);
		// Reapplies the stored size on each focus gain; since onCreate already measured, a later
		// rotation keeps the first values.
		if (hasFocus) {
			changeWindows();
		}
	}

	public void changeWindows() {
		if (dis_width <= 0) {
			getTheDisplaySize();
		}
		getWindow().setLayout(dis_width, dis_height);
	}

	private void getTheDisplaySize() {
		DisplayMetrics dm = new DisplayMetrics();

		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Keeps the window landscape-shaped in both orientations: portrait metrics of 1080 by 1920
		// are swapped to width 1920 and height 1080.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			dis_width = dm.widthPixels;
			dis_height = dm.heightPixels;
		} else {
			dis_width = dm.heightPixels;
			dis_height = dm.widthPixels;
		}
	}

	// 全屏兼容
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void applyCompat() {

		// On releases before KitKat no flag is set, and the window keeps its theme's mode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}

	}

}
