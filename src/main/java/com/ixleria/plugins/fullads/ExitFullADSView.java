/*
 * Shows a full-screen dialog with no title. The exit ad image fills the top area, and the exit and
 * cancel buttons sit side by side below it. Neither button closes the dialog itself. Each only
 * calls the delegate with this view, so the delegate decides what happens, including dismissing
 * it.
 */
package com.ixleria.plugins.fullads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixleria.ChildPark.R;

/**
 * 退出广告对话框：一张广告图（占位图）和退出、取消两个按钮，各自回调 delegate。
 */
public class ExitFullADSView extends Dialog {

	public interface ExitFullADSDelegate {
		void okbtnClick(ExitFullADSView view);

		void canclebtnClick(ExitFullADSView view);
	}

	public ExitFullADSView(Context context, final ExitFullADSDelegate delegate) {
		// This theme makes the dialog cover the whole screen without a title bar.
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);

		ImageView ad = new ImageView(context);
		ad.setImageResource(R.drawable.full_ads);
		ad.setScaleType(ImageView.ScaleType.FIT_XY);
		Button ok = new Button(context);
		// The fixed ids let code outside the dialog find the buttons with findViewById.
		ok.setId(R.id.exit_ok);
		ok.setText(R.string.exitBtn);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				delegate.okbtnClick(ExitFullADSView.this);
			}
		});
		Button cancle = new Button(context);
		cancle.setId(R.id.exit_cancel);
		cancle.setText(R.string.negativeBtn);
		cancle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				delegate.canclebtnClick(ExitFullADSView.this);
			}
		});

		LinearLayout buttons = new LinearLayout(context);
		// Width 0 with weight 1 on both buttons splits the row into two equal halves, whatever the
		// length of their text.
		buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(cancle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 gives the image all the height left after the button row. FIT_XY
		// stretches the image to that area without keeping its aspect ratio.
		layout.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(buttons);
		setContentView(layout);
	}
}
